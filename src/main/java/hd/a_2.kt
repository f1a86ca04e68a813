package hd

import app.bridge.r_2
import je.b_2
import ld.a1_2
import mc.q_2
import td.a0_2
import td.z_2

object a_2 {
    /**
     * LinkedHashSet keeps the ids in the order listed above.
     */
    private val b: Set<b_2> =
        q_2.k(arrayOf(a0_2.a, a0_2.k, a0_2.l, a0_2.d, a0_2.f, a0_2.i))
            .mapTo(LinkedHashSet<b_2>()) { b_2.m(it) }

    private val c: b_2 = b_2.m(a0_2.j)

    fun a(): b_2 = c

    fun b(): Set<b_2> = b

    fun c(klass: r_2): Boolean {
        var hasRepeatableAnnotation = false
        klass.c(object : r_2.c_2 {
            override fun c(
                classId: b_2,
                source: a1_2
            ): r_2.a_2? {
                // The flag is set when any visited annotation's id equals z_2.a.a().
                if (classId == z_2.a.a()) {
                    hasRepeatableAnnotation = true
                }
                // Returning null skips visiting that annotation's arguments.
                return null
            }
            override fun a() {}
        }, null)
        return hasRepeatableAnnotation
    }
}
