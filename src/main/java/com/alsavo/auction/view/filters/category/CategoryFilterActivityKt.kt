/*
 * Turns categories linked by parentId into one flat list in display order. getTreeList hangs
 * parentless categories under a synthetic root and sorts the top two levels by title. It then
 * walks the tree depth-first, so each category is followed by its descendants down to level 3.
 * First-level nodes become headers, and each entry gets a running order. checkAll and setSelected
 * then set check flags on that list.
 */
@file:JvmName("CategoryFilterActivityKt")

package com.alsavo.auction.view.filters.category

import com.alsavo.auction.data.model.entity.CategoryEntity

fun List<CategoryEntity>.getTreeList(): List<CategoryEntity> {
    val tree = this.getCategoriesTree()
    tree.sortNodesByName()
    val list = mutableListOf<CategoryEntity>()
    var order = 0
    getCategoriesTreeList(tree, list)

    // Headers are marked after the walk, on the root's direct children, which are the level-1
    // entries.
    tree.nodes.forEach { it.isHeader = true }

    // Order follows list position, starting at 0.
    list.forEach { it.order = order++ }

    return list
}

fun CategoryEntity.sortNodesByName() {
    // Only the root's children and their children are sorted; deeper nodes keep input order.
    this.nodes = nodes.sortedBy { it.title }
    for (category in this.nodes) {
        category.nodes = category.nodes.sortedBy { it.title }
    }
}

fun List<CategoryEntity>.checkAll(): List<CategoryEntity> {
    this.forEach {
        // Headers end up unchecked and every other entry checked.
        it.isChecked = !it.isHeader
    }
    return this
}

fun List<CategoryEntity>.setSelected(list: List<Int>): List<CategoryEntity> {
    forEach {
        // Only ever sets true; entries whose id is absent keep their previous state.
        if (list.contains(it.id))
            it.isChecked = true
    }
    return this
}

/**
 * Level 1 is the root's children. For a chain A→B→C→D: A is added at level 1, B at level 2 with
 * A's assets, and C at level 3 with B's assets. Recursion stops at level 3, so D is never added.
 */
private fun getCategoriesTreeList(tree: CategoryEntity, treeList: MutableList<CategoryEntity>, level: Int = 1) {
    for (category in tree.nodes) {
        if (level >= 2) {
            val iconPath: String? = tree.iconPath
            val backgroundPath: String? = tree.backgroundPath
            // Children of a parent without a color get the default "#f0f0f0".
            val color = tree.color ?: "#f0f0f0"
            category.withAssets(iconPath, backgroundPath, color)
        }

        treeList.add(category.withLevel(level))
        if (level < 3) {
            getCategoriesTreeList(category, treeList, level + 1)
        }
    }
}

private fun List<CategoryEntity>.getCategoriesTree(): CategoryEntity {
    val list = this
    // The root only groups the top-level categories and never appears in the returned list.
    val root = CategoryEntity(0, "", null, null, null)
    val childs = mutableListOf<CategoryEntity>()

    for (category in list) {
        if (category.parentId == null) {
            // getChilds rescans the whole input for every node, so the work grows with the square
            // of the list size.
            category.nodes = getChilds(category.id, list)
            childs.add(category)
        }
    }
    root.nodes = childs
    return root
}

/**
 * Collects the categories whose parentId equals parent and recurses to full depth, even though the
 * walk reads only three levels.
 */
private fun getChilds(parent: Int, list: List<CategoryEntity>): List<CategoryEntity> {
    val childs = mutableListOf<CategoryEntity>()

    for (category in list) {
        if (category.parentId == parent) {
            category.nodes = getChilds(category.id, list)
            childs.add(category)
        }
    }
    return childs
}
