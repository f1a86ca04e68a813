/*
 * Maps server models for home rows, paged category lists and story details into UI models.
 * Nullable titles, texts and URLs become empty strings so the UI models always get non-null text.
 * Each list entry gets a badge from badge, based on its premium flag and the subscription state
 * passed in.
 */
package data.model

import app.model.CategoryPagedTaleUiModel
import app.model.CategoryTaleUiModel
import app.model.HomeItemInnerUiModel
import app.model.HomeItemUiModel
import app.model.TaleDetailUiModel
import app.model.TaleTextUiModel
import app.premium.DurationFormatter
import app.premium.UiMessage
import com.melmetro.logi.android.R
import model.HomeItemModel
import model.ShowAllPageModel
import model.StoryDetailModel

/**
 * Returns the crown drawable only for a premium tale without a subscription; 0 means no badge. For
 * example, a premium tale with a subscription gives 0.
 */
private fun Tale.badge(hasSubscription: Boolean) =
    if (isPremium && !hasSubscription) R.drawable.ic_crown else 0

fun HomeItemModel.toHomeItem(hasSubscription: Boolean) = HomeItemUiModel(
    id = id,
    title = title ?: "",
    items = items.map {
        HomeItemInnerUiModel(
            id = it.id,
            url = it.imageUrl,
            isPremium = it.isPremium,
            title = it.title ?: "",
            drawableResId = it.badge(hasSubscription)
        )
    }
)

fun ShowAllPageModel.toCategoryPagedTales(hasSubscription: Boolean) = CategoryPagedTaleUiModel(
    count = count,
    next = next,
    list = items.map {
        CategoryTaleUiModel(
            id = it.id,
            url = it.imageUrl,
            title = it.title ?: "",
            isPremium = it.isPremium,
            drawableResId = it.badge(hasSubscription)
        )
    }
)

/**
 * The start label is the formatted zero duration and the end label is the story's full length. The
 * save message is the saved string when isSaved is true and the prompt to save otherwise.
 */
fun StoryDetailModel.toTaleDetail() = TaleDetailUiModel(
    id = id,
    imageUrl = imageUrl ?: "",
    audioUrl = audioUrl ?: "",
    title = title ?: "",
    text = text ?: "",
    isSaved = isSaved,
    isPremium = isPremium,
    startTime = DurationFormatter.formatDuration(0),
    endTime = DurationFormatter.formatDuration(durationMillis),
    durationMillis = durationMillis,
    isSavedUiMessage = UiMessage.ofResource(if (isSaved) R.string.story_saved else R.string.story_save)
)

/**
 * Keeps only the title and the text, each defaulted to an empty string when null.
 */
fun StoryDetailModel.toTaleText() = TaleTextUiModel(title = title ?: "", text = text ?: "")
