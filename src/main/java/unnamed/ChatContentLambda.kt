/*
 * Implements a two-argument function with three constructors; each one sets variant to 0, 1 or 2
 * and fills the same five stored fields with values of different types. invoke() casts those
 * fields back to the types that the variant's constructor took. Each branch reads the second
 * argument as a Number of flags and casts the first to pq3. It runs its body only when
 * composerImpl.Q returns true and calls T otherwise. Variant 0 wraps three fields in an mc2 for
 * gb9.a, variant 1 emits two nested nodes holding optional title, headline and modeToggle, and
 * variant 2 builds two cached fd2 callbacks and passes them with the other fields to material3
 * g.k.
 */
package unnamed

/**
 * The first argument must be castable to both ou1 and pq3, and the second must be a Number;
 * anything else throws at the cast in every branch.
 */
class ChatContentLambda : (Any?, Any?) -> Any? {
    // Selects which of the three composable bodies invoke() runs
    val variant: Byte
    /**
     * stateOrShape, titleOrModel, headlineOrExtra and styleOrFormatter are typed Any? because the
     * constructors store different types in them, so a field's type only makes sense together with
     * variant, and changing a constructor's parameter types means changing the matching casts in
     * invoke().
     */
    val stateOrShape: Any?
    val colors: hc2
    /**
     * titleOrModel holds internal.a content for variant 0, the optional title function for variant
     * 1 and a b41 for variant 2.
     */
    val titleOrModel: Any?
    val headlineOrExtra: Any?
    val styleOrFormatter: Any?

    constructor(stateOrShape: wd2, titleOrModel: b41, styleOrFormatter: pc2, colors: hc2, headlineOrExtra: ek3) {
        // Variant 2 runs the else branch of invoke(), which also catches any variant value other
        // than 0 and 1.
        variant = 2
        this.stateOrShape = stateOrShape
        this.titleOrModel = titleOrModel
        this.styleOrFormatter = styleOrFormatter
        this.colors = colors
        this.headlineOrExtra = headlineOrExtra
    }

    constructor(
        stateOrShape: hl8,
        colors: hc2,
        titleOrModel: androidx.compose.runtime.internal.a,
        headlineOrExtra: Function2<*, *, *>,
        styleOrFormatter: androidx.compose.runtime.internal.a,
    ) {
        // Variant 0 keeps two internal.a values and a two-argument function, which invoke() later
        // combines into one mc2.
        variant = 0
        this.stateOrShape = stateOrShape
        this.colors = colors
        this.titleOrModel = titleOrModel
        this.headlineOrExtra = headlineOrExtra
        this.styleOrFormatter = styleOrFormatter
    }

    /**
     * All three function parameters may be null; variant 1 leaves out the matching slot when one
     * is null, and skips the trailing d9.d call only when all three are null.
     */
    constructor(
        headlineOrExtra: Function2<*, *, *>?,
        stateOrShape: Function2<*, *, *>?,
        titleOrModel: Function2<*, *, *>?,
        colors: hc2,
        styleOrFormatter: rl9,
    ) {
        variant = 1
        this.headlineOrExtra = headlineOrExtra
        this.stateOrShape = stateOrShape
        this.titleOrModel = titleOrModel
        this.colors = colors
        this.styleOrFormatter = styleOrFormatter
    }

    /**
     * All three branches repeat the same flag decoding and Q check, so a change to that prologue
     * must be made in each branch.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val changedFlags = (changed as Number).toInt()
                // shouldCompose is false only when the low two bits of changedFlags equal 2; for
                // example, changed = 6 (binary 110) gives false, while changed = 1 or 3 gives
                // true, and forceBit is bit 0.
                val shouldCompose = (changedFlags and 3) != 2
                val forceBit = changedFlags and 1
                val composerImpl = composer as ou1 as pq3
                // When Q returns false, the branch calls T and emits nothing else.
                if (composerImpl.Q(forceBit, shouldCompose)) {
                    // The three content fields become an mc2, which l22.v0 wraps under the fixed
                    // key 1782015378 before it is passed to gb9.a as the eighth argument.
                    gb9.a(
                        dq8.g(0.0f, dq8.k(vd2.d), vd2.b, 1),
                        stateOrShape as hl8,
                        colors.a,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        l22.v0(
                            1782015378,
                            mc2(
                                titleOrModel as androidx.compose.runtime.internal.a,
                                headlineOrExtra as Function2<*, *, *>,
                                styleOrFormatter as androidx.compose.runtime.internal.a,
                            ),
                            composerImpl,
                        ),
                        composerImpl,
                        12582918,
                        104,
                    )
                } else {
                    composerImpl.T()
                }
            }
            1 -> {
                val changedFlags = (changed as Number).toInt()
                val shouldCompose = (changedFlags and 3) != 2
                val forceBit = changedFlags and 1
                val composerImpl = composer as ou1 as pq3
                if (composerImpl.Q(forceBit, shouldCompose)) {
                    val modifierCompanion = l76.a
                    val columnModifier = dq8.e(modifierCompanion, 1.0f)
                    @Suppress("UNCHECKED_CAST")
                    val headline = headlineOrExtra as ((Any?, Any?) -> Any?)?
                    @Suppress("UNCHECKED_CAST")
                    val modeToggle = stateOrShape as ((Any?, Any?) -> Any?)?
                    @Suppress("UNCHECKED_CAST")
                    val title = titleOrModel as ((Any?, Any?) -> Any?)?
                    val textStyle = styleOrFormatter as rl9
                    // The outer node's measure policy, key hash, locals and materialized modifier
                    // are all computed before d0; after d0, S chooses between k(nodeFactory) and
                    // m0().
                    val columnPolicy = xq1.a(x40.c, cb3.t, composerImpl, 0)
                    val columnKeyHash = z42.y(composerImpl)
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.d.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    // Both nodes apply their setters through f1a.e in the same order: measure
                    // policy, then locals, then key hash, then modifier.
                    f1a.e(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    f1a.e(composerImpl, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    // The key hash is written only when S is true or N() differs from
                    // columnKeyHash, so an unchanged hash is not written again.
                    if (composerImpl.S || composerImpl.N() != columnKeyHash) {
                        m32.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.d.d
                    f1a.e(composerImpl, columnMaterialized, setModifier)
                    // The title, when present, is composed above the row.
                    if (title == null) {
                        // Each Z in this branch is followed by exactly one p(false) before the
                        // next Z, whichever side of the null check runs.
                        composerImpl.Z(-516134830)
                    } else {
                        composerImpl.Z(-516107532)
                        // The title is invoked directly, with the composer and a changed value of
                        // 0.
                        title.invoke(composerImpl, 0)
                    }
                    composerImpl.p(false)
                    // Both headline and modeToggle present gives x40.g, headline alone gives
                    // x40.a, and modeToggle alone or neither gives x40.b.
                    val arrangement: t40 =
                        if (headline != null && modeToggle != null) x40.g else if (headline != null) x40.a else x40.b
                    val rowModifier = dq8.e(modifierCompanion, 1.0f)
                    // The inner node passes 48 to n58.a where the outer node passed 0 to xq1.a; it
                    // reuses nodeFactory and the same setters.
                    val rowPolicy = n58.a(arrangement, cb3.r, composerImpl, 48)
                    val rowKeyHash = z42.y(composerImpl)
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    f1a.e(composerImpl, rowPolicy, setMeasurePolicy)
                    f1a.e(composerImpl, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.N() != rowKeyHash) {
                        m32.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    f1a.e(composerImpl, rowMaterialized, setModifier)
                    if (headline != null) {
                        composerImpl.Z(-516028300)
                        // Unlike the title and the toggle, the headline is not invoked here: it is
                        // wrapped in a t9 with tag 2 under key -738208900 and handed to ik9.a
                        // together with textStyle.
                        ik9.a(textStyle, l22.v0(-738208900, t9(headline, 2.toByte()), composerImpl), composerImpl, 48)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(-515838022)
                        composerImpl.p(false)
                    }
                    if (modeToggle == null) {
                        composerImpl.Z(-515799087)
                    } else {
                        composerImpl.Z(260455984)
                        // The mode toggle is invoked directly, after the headline slot, with
                        // changed 0.
                        modeToggle.invoke(composerImpl, 0)
                    }
                    composerImpl.p(false)
                    // The branch has two d0 calls and two p(true) calls; this p(true) comes after
                    // the inner node's children, and the last one comes after the d9.d slot.
                    composerImpl.p(true)
                    // d9.d with colors.x is called whenever at least one of title, headline and
                    // modeToggle is non-null; when all three are null, only Z and p(false) run
                    // here.
                    if (title == null && headline == null && modeToggle == null) {
                        composerImpl.Z(-250277930)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(-250360576)
                        d9.d(null, 0.0f, colors.x, composerImpl, 0, 3)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                } else {
                    composerImpl.T()
                }
            }
            else -> {
                val changedFlags = (changed as Number).toInt()
                val state = stateOrShape as wd2
                val shouldCompose = (changedFlags and 3) != 2
                val forceBit = changedFlags and 1
                val composerImpl = composer as ou1 as pq3
                if (composerImpl.Q(forceBit, shouldCompose)) {
                    val selectedDate: Long? = state.b()
                    // displayedMonth requires state.e to be a ct8 whose value is a c41, and takes
                    // that value's e.
                    val displayedMonth = ((state.e as ct8).value as c41).e
                    val displayMode = state.a()
                    // Each callback is rebuilt as fd2(state, tag) and stored with j0 when f(state)
                    // returns true or N() yields nu1.a; otherwise the object from N() is reused.
                    val firstChanged = composerImpl.f(state)
                    var firstCached = composerImpl.N()
                    val empty: hi8 = nu1.a
                    if (firstChanged || firstCached === empty) {
                        // Tags 1 and 2 tell the two fd2 callbacks apart; swapping them would swap
                        // the fourth and fifth arguments of g.k.
                        firstCached = fd2(state, 1.toByte())
                        composerImpl.j0(firstCached)
                    }
                    val firstCallback = firstCached as Function1<*, *>
                    // f(state) is called again for the second cached value instead of reusing
                    // firstChanged, so each cached value gets its own f and N pair, in order.
                    val secondChanged = composerImpl.f(state)
                    var secondCached = composerImpl.N()
                    if (secondChanged || secondCached === empty) {
                        secondCached = fd2(state, 2.toByte())
                        composerImpl.j0(secondCached)
                    }
                    val secondCallback = secondCached as Function1<*, *>
                    val calendarModel = titleOrModel as b41
                    val yearRange = state.a
                    val formatter = styleOrFormatter as pc2
                    // selectable requires state.d to be a ct8 whose value is a jc2.
                    val selectable = (state.d as ct8).value as jc2
                    val extra = headlineOrExtra as ek3
                    // All thirteen arguments are positional, with this.colors tenth and the
                    // composer twelfth, so their order must match g.k exactly.
                    androidx.compose.material3.g.k(
                        selectedDate,
                        displayedMonth,
                        displayMode,
                        firstCallback,
                        secondCallback,
                        calendarModel,
                        yearRange,
                        formatter,
                        selectable,
                        this.colors,
                        extra,
                        composerImpl,
                        0,
                    )
                } else {
                    composerImpl.T()
                }
            }
        }
        // Unit is returned for every variant, including when Q returned false.
        return Unit
    }
}
