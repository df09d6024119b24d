// Reaches the ViewPager steps that end a scroll, for app/tasks/TaskRunner task 9: populate()
// (package-private in androidx.viewpager) and setScrollState(int) (private, so found by
// reflection once).
package androidx.viewpager.widget

private val setScrollStateMethod = ViewPager::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType)
    .apply { isAccessible = true }

fun ViewPager.setScrollState(state: Int) {
    setScrollStateMethod.invoke(this, state)
}

fun ViewPager.populate() = this.populate()
