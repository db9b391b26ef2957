package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.AppHelpers2
import unnamed.WordOffset

/**
 * Function reference to computeWordOffsetsInPages: splits every page on spaces and records
 * each word with its start and end offset inside the page.
 */
internal class WordOffsetsFunction : FunctionReferenceImpl(
    1,
    AppHelpers2::class.java,
    "computeWordOffsetsInPages",
    "computeWordOffsetsInPages(Ljava/util/List;)Ljava/util/List;",
    1
), Function1<Any?, Any?> {
        companion object {
            val wordOffsetsFunction = WordOffsetsFunction()
        }

        /**
         * The argument must be a List of page strings; any other type fails the cast with
         * ClassCastException.
         */
        override fun invoke(pagesArg: Any?): Any {
            val pages = pagesArg as List<String>
            return pages.map { page ->
                var offset = 0
                // Pages are split on single spaces and empty pieces are dropped, so an empty page
                // yields an empty list.
                val words = page.split(" ").filter { it.isNotEmpty() }
                val offsets = ArrayList<WordOffset>()
                for (word in words) {
                    // End is exclusive: for "Hi there", "Hi" gets 0..2 and "there" gets 3..8.
                    offset = page.indexOf(word, offset)
                    val end = word.length + offset
                    offsets.add(WordOffset(word, offset, end))
                    // Skip the separating space.
                    offset = end + 1
                }
                // One offset list per page, in page order.
                offsets
            }
        }
    }
