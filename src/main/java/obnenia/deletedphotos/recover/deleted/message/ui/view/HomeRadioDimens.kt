package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The bottom tabs' unread badge: the same sizes and colours as the other badges (ViewConstants). */
object HomeRadioDimens {
    val BADGE_COLOR = ViewConstants.COLOR_RED
    val TEXT_COLOR = ViewConstants.COLOR_WHITE
    val BADGE_HEIGHT = ViewConstants.SIZE_14
    val CORNER_RADIUS = ViewConstants.SIZE_7
    val CIRCLE_RADIUS = DisplayUtils.dpToPx(1.5f)
    val CIRCLE_SPACING = DisplayUtils.dpToPx(1f)
}
