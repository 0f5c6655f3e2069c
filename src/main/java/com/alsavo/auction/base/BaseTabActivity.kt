/*
 * Keeps a separate fragment back stack for each menu item id, plus the order in which tabs were
 * visited. Back first unwinds the current tab and then, when saveTabsHistory is set, returns to
 * earlier tabs. The stacks are created in onCreate. selectTab shows a tab's top fragment or
 * creates its root. previousFragment tells the caller whether Back still has anything to undo.
 */
package com.alsavo.auction.base

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import com.alsavo.auction.utils.Navigator
import java.util.Stack

abstract class BaseTabActivity(private var saveTabsHistory: Boolean = false) : BaseActivity() {
    abstract val menu: Menu

    abstract fun getTabsFragment(tabId: Int): Fragment?

    abstract fun onTabClicKEvent(tabId: Int)

    internal abstract val fragmentContainerId: Int


    abstract var selectedTabItemId: Int

    /**
     * Holds tab ids in visiting order, each at most once, so the last entry is the current tab.
     */
    private val mainStack = arrayListOf<Int>()
    private val tabStack = hashMapOf<Int, Stack<Fragment>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabStack()
    }

    open fun initTabStack() {
        // menu must already be available when onCreate runs, since every item id gets its empty
        // stack here.
        for (i in 0 until menu.size()) {
            val id = menu.getItem(i).itemId
            tabStack[id] = Stack()
        }
    }

    fun selectTab(tabId: Int) {
        onTabClicKEvent(tabId)
        // This throws if tabId is not the id of a menu item, because only menu items get stacks.
        val fragmentStack = tabStack[tabId]!!
        if (fragmentStack.size == 0) {
            getTabsFragment(tabId)
                ?.let { pushFragments(tabId, it, true) }
        } else {
            // Shows the tab's top fragment again without pushing it, so each tab keeps its history
            // when switching.
            pushFragments(tabId, fragmentStack.lastElement(), false)
        }

        // Moves the tab to the end so mainStack.last() is the current tab; the other tabs keep
        // their visiting order.
        if (mainStack.contains(tabId)) {
            mainStack.remove(tabId)
            mainStack.add(tabId)
        } else {
            mainStack.add(tabId)
        }
    }

    fun pushFragments(tabId: Int, fragment: Fragment, shouldAdd: Boolean) {
        if (shouldAdd) tabStack[tabId]?.push(fragment)
        Navigator.replaceFragment(this, fragmentContainerId, fragment, tabId.toString())
    }

    private fun popFragments() {
        // This needs at least two fragments on the stack; previousFragment only calls it when the
        // size is above one.
        val fragment = tabStack[selectedTabItemId]?.elementAt(tabStack[selectedTabItemId]!!.lastIndex - 1)
        tabStack[selectedTabItemId]?.pop()

        Navigator.replaceFragment(this, fragmentContainerId, fragment!!)
    }

    /**
     * Returns true when there is nothing left to go back to, leaving Back to the caller. Example:
     * with mainStack [A, B, C] and C at its root, C is dropped, selectedTabItemId becomes B and
     * the method returns false.
     */
    internal fun previousFragment(): Boolean {
        if ((tabStack[selectedTabItemId]?.size ?: 0) > 1) {
            popFragments()
            return false
        }
        if (saveTabsHistory && mainStack.size > 1) {
            mainStack.remove(mainStack.last())
            selectedTabItemId = mainStack.last()
            return false
        }
        return true
    }
}
