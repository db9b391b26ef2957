package com.rentavo.presentation.ui.screens.home.ui.timeline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.screens.home.ui.views.RoundIcon
import lessons.Lesson
import theme.CustomColors

/**
 * Holds only the lesson, and typography comes from LocalCustomTypography each time the content
 * composes.
 */
private class PassedLessonCardContent(
    private val lesson: Lesson,
) : (
        ColumnScope,
        Composer,
        Int,
    ) -> Unit {
    /**
     * A missing label or title renders as empty text, so both text lines always take their slots.
     * The label is upper-cased without regard to locale.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The row spans the full width with 20.dp of padding on every side. Its text column has
        // weight 0.9 and the icon 0.1. When the icon is left out, the column is the only weighted
        // child and fills the row.
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).padding(20.dp),
            horizontalArrangement = androidx.compose.foundation.layout.a_2.a,
            verticalAlignment = W.a_2.B,
            content = {
                Column(
                    modifier = Modifier.weight(0.9f, true),
                    verticalArrangement = androidx.compose.foundation.layout.a_2.c,
                    horizontalAlignment = W.a_2.D,
                    content = {
                        Text(
                            lesson.label?.uppercase() ?: "",
                            style = LocalCustomTypography.current.label,
                        )
                        Text(
                            lesson.title ?: "",
                            style = LocalCustomTypography.current.title,
                        )
                    },
                )
                if (lesson.hasDetails == true && lesson.chatType != "scenario") {
                    // The icon appears only when hasDetails is exactly true, so null counts as
                    // false, and chatType is not "scenario". A null chatType passes that test. The
                    // start padding of 3.dp keeps the icon apart from the text.
                    RoundIcon(
                        Modifier.weight(0.1f, true).padding(start = 3.dp),
                        2131231192,
                        CustomColors.iconTint,
                        CustomColors.iconBackground,
                        null,
                    )
                }
            },
        )
    }
}
