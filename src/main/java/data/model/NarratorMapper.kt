/*
 * Builds a narrator UI item, marking it selected only when its id equals the given selected
 * narrator id.
 */
package data.model

import app.model.NarratorUiModel
import app.premium.UiMessage

internal fun NarratorModel.toDomain(selectedNarratorId: Long) = NarratorUiModel(
    narratorType = UiMessage.ofText(narratorTitle),
    narratorId = narratorId,
    isSelected = selectedNarratorId == narratorId
)
