/*
 * Adjusts how a staggered grid's layout runs by calling a RecyclerView method through reflection
 * before and around layout passes. The method is a declared no-argument RecyclerView method whose
 * name comes from StringDecryptor.decodeText. It is looked up on the first layout pass and then
 * reused for the recyclerView passed to the constructor. It is called before layout when simple
 * animations will run, and again after each request for simple animations in the next layout.
 */
package com.quavafen.wallpaper.realpage.middlepage.adapter.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quavafen.template.StringDecryptor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class PaperStaggeredGridLayoutManager(
    spanCount:Int,
    orientation: Int,
    val recyclerView:RecyclerView
) :StaggeredGridLayoutManager(
    spanCount,orientation
){

    /**
     * Cached reflected method; it stays null until the first onLayoutChildren finds it.
     */
    private var reflectedMethod: Method? = null
    /**
     * Set after a NoSuchMethodException, so later layout passes skip the lookup and the method is
     * never invoked.
     */
    private var reflectFailed = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Look the hidden RecyclerView method up once; stop retrying after a failed lookup
        if (reflectedMethod == null && !reflectFailed){
            try {
                // getDeclaredMethod with no parameter types finds only a zero-argument method
                // declared on RecyclerView itself, and setAccessible lets it be called even if it
                // is not public.
                reflectedMethod = RecyclerView::class.java.getDeclaredMethod(StringDecryptor.decodeText("ttQzQCXunBR2oY6wx706Jo0F5eZoke4jCYr+5umv8Cs="))
                reflectedMethod!!.isAccessible = true
            }catch (e:NoSuchMethodException){
                e.printStackTrace()
                reflectFailed = true
            }
        }
        if (reflectedMethod!= null){
            // The call happens before super.onLayoutChildren, so its effect is in place for this
            // layout pass; state is asserted non-null here.
            if (state!!.willRunSimpleAnimations()){
                try {
                    reflectedMethod!!.invoke(recyclerView)
                }catch (e:IllegalAccessException){
                    e.printStackTrace()
                }catch (e: InvocationTargetException){
                    e.printStackTrace()
                }
            }
        }
        // Any Exception thrown by the standard layout is printed and swallowed instead of reaching
        // RecyclerView.
        try {
            super.onLayoutChildren(recycler,state)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The superclass request runs first, then the same reflected method is invoked; nothing
     * happens if the lookup has not succeeded yet.
     */
    override fun requestSimpleAnimationsInNextLayout() {
        super.requestSimpleAnimationsInNextLayout()
        reflectedMethod?.let {
            try {
                reflectedMethod!!.invoke(recyclerView)
            }catch (e:IllegalAccessException){
                e.printStackTrace()
            }catch (e: InvocationTargetException){
                e.printStackTrace()
            }
        }
    }
}
