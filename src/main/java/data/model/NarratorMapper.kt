package data.model

import app.model.Narrator
import app.premium.UiMessage

/**
 * Exactly the narrator whose id matches selectedNarratorId is marked selected.
 */
internal fun NarratorModel.toDomain(selectedNarratorId: Long) = Narrator(
    narratorType = UiMessage.of(narratorTitle),
    narratorId = narratorId,
    isSelected = selectedNarratorId == narratorId
)
