/*
 * Implements a two-argument function that, when composerImpl.Q returns true, emits a single node
 * and otherwise calls T. The node's modifier comes from lr1.U applied to the stored modifier,
 * enabled, checked, colors, state, n28(4) and interactionSource, and then dq8.e with 1.0f. The
 * node goes through d0, then k or m0 as S chooses, then the setters for measure policy, locals,
 * key hash and modifier. content is invoked once with zq1.a, and p(true) follows.
 */
package unnamed

class SheetContentLambda(
    val modifier: o76,
    val enabled: Boolean,
    val checked: ka6,
    colors: f28,
    val state: Boolean,
    val interactionSource: () -> Unit,
    val content: androidx.compose.runtime.internal.a,
) : (Any?, Any?) -> Any? {
    /**
     * The constructor takes colors as an f28 but stores it as ed4, which compiles only if f28 is a
     * subtype of ed4.
     */
    val colors: ed4 = colors

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val changedFlags = (changed as Number).toInt()
        // shouldCompose is false only when the low two bits are 2, for example changed = 2 or 6.
        val shouldCompose = (changedFlags and 3) != 2
        val forceBit = changedFlags and 1
        val composerImpl = composer as ou1 as pq3
        if (composerImpl.Q(forceBit, shouldCompose)) {
            val role = n28(4)
            val columnModifier = dq8.e(lr1.U(modifier, enabled, checked, colors, state, role, interactionSource), 1.0f)
            val horizontalAlignment = cb3.u
            val columnPolicy = xq1.a(x40.e, horizontalAlignment, composerImpl, 54)
            val keyHash = z42.y(composerImpl)
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.m0()
            }
            f1a.e(composerImpl, columnPolicy, androidx.compose.ui.node.d.f)
            f1a.e(composerImpl, locals, androidx.compose.ui.node.d.e)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written only when S is true or N() differs from keyHash.
            if (composerImpl.S || composerImpl.N() != keyHash) {
                m32.n(keyHash, composerImpl, keyHash, setKeyHash)
            }
            f1a.e(composerImpl, materialized, androidx.compose.ui.node.d.d)
            // content receives zq1.a, the composer and changed value 6.
            content.invoke(zq1.a, composerImpl, 6)
            composerImpl.p(true)
        } else {
            composerImpl.T()
        }
        return Unit
    }
}
