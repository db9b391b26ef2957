/*
 * Applies one of three changes to a ChatSessionState, chosen by the mode byte fixed at
 * construction, through one untyped invoke so it can be passed wherever a one-argument function is
 * expected. Each branch casts its argument to the type it needs, so a wrong argument type throws
 * ClassCastException. The two substitution branches update session.textSubstitution and its own
 * ChatSessionController, then call DimUtil.cancelOwner, Thundering.notifyChanged and
 * NodeRefresher.refresh on the session, in that order. Mode 0 returns whether a layout was added,
 * mode 1 always returns true, and other modes return true only when a substitution exists.
 */
package unnamed

class SessionMutator(
    private val session: ChatSessionState,
    private val mode: Byte,
) : Function1<Any, Any> {
    // Mode 0 adds the current layout, restyled, to the given list; mode 1 applies a
    // substitution text; any other mode shows or hides the substitution.
    override fun invoke(obj: Any): Any {
        val session = this.session
        return when (mode.toInt()) {
            // When the session's layoutResult is null nothing is added to the list and false is
            // returned.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val layouts = obj as MutableList<Any>
                // Rebuilds the last layout input with the session style passed through
                // TextStyle.copyOf, and pairs it with the existing result's paragraph and size.
                val layout = session.layoutController().layoutResult?.run {
                    val input = this.layoutInput
                    TextLayout2(
                        TextLayout(
                            input.text,
                            TextStyle.copyOf(
                                session.style,
                                ColorValue.unspecified,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                0L,
                                16777214
                            ),
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontResolver,
                            input.constraints
                        ),
                        this.paragraph,
                        this.size
                    )
                }
                if (layout != null) {
                    layouts.add(layout)
                }
                layout != null
            }

            1 -> {
                // Mode 1 requires an AnnotatedText argument.
                val substitutionText = obj as AnnotatedText
                val textSubstitutionValue = session.textSubstitution
                if (textSubstitutionValue != null) {
                    // An equal text leaves the controller untouched, but the refresh calls below
                    // still run and true is still returned.
                    if (substitutionText != textSubstitutionValue.substitution) {
                        textSubstitutionValue.substitution = substitutionText
                        // Copies every layout setting from the session and clears placeholders,
                        // then resets the cached paragraph, result, sizes and intrinsics so a
                        // layout made for the old text is not reused.
                        val chatSessionController = textSubstitutionValue.layoutController
                        if (chatSessionController != null) {
                            chatSessionController.text = substitutionText
                            chatSessionController.updateStyle(session.style)
                            chatSessionController.fontResolver = session.fontResolver
                            chatSessionController.overflow = session.overflow
                            chatSessionController.softWrap = session.softWrap
                            chatSessionController.maxLines = session.maxLines
                            chatSessionController.minLines = session.minLines
                            chatSessionController.placeholders = emptyList()
                            chatSessionController.autoSize = session.autoSize
                            // Shifts the existing flags left by two and sets bit 1; for example,
                            // flags 1 become 4 or 2, which is 6.
                            chatSessionController.invalidationFlags =
                                chatSessionController.invalidationFlags shl 2 or 2L
                            chatSessionController.cachedParagraph = null
                            chatSessionController.layoutResult = null
                            chatSessionController.cachedWidth = -1
                            chatSessionController.cachedHeight = -1
                            chatSessionController.cachedIntrinsics = null
                        }
                    }
                } else {
                    // On the first substitution, records the session's current text next to the
                    // new one and builds a dedicated controller from the session settings with no
                    // placeholders, using the density of the session's own layout controller.
                    session.textSubstitution = TextSubstitutionValue(
                        session.text,
                        substitutionText
                    ).also {
                        it.layoutController = ChatSessionController(
                            substitutionText,
                            session.style,
                            session.fontResolver,
                            session.overflow,
                            session.softWrap,
                            session.maxLines,
                            session.minLines,
                            emptyList(),
                            session.autoSize
                        ).also { controller ->
                            controller.updateDensity(session.layoutController().density)
                        }
                    }
                }
                // These calls run whether the substitution was just created, changed, or left
                // equal.
                DimUtil.cancelOwner(session)
                Thundering.notifyChanged(session)
                NodeRefresher.refresh(session)
                true
            }

            else -> {
                // Other modes expect a Boolean, the new showing state.
                val booleanValue = obj as Boolean
                val textSubstitutionValue = session.textSubstitution
                if (textSubstitutionValue != null) {
                    // The callback runs before isShowingSubstitution is written, so it still sees
                    // the old flag.
                    session.onShowSubstitution?.invoke(textSubstitutionValue)
                    // Reads textSubstitution again with a safe call, so if the callback cleared
                    // it, the flag write is skipped.
                    session.textSubstitution?.isShowingSubstitution = booleanValue
                    DimUtil.cancelOwner(session)
                    Thundering.notifyChanged(session)
                    NodeRefresher.refresh(session)
                    true
                } else {
                    // Without a substitution nothing is shown or refreshed.
                    false
                }
            }
        }
    }
}
