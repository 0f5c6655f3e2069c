package com.alsavo.auction.view.filters.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils._setVisible

/**
 * Keeps the full flat list in base, headers followed by their items; the inherited list holds only
 * the rows currently shown and is rebuilt from base.
 */
class CategoryFilterAdapter : BaseAdapter<CategoryEntity, RecyclerView.ViewHolder>(), Filterable {
    private val base = ArrayList<CategoryEntity>()

    fun getBase() = base

    override fun setItems(itemList: List<CategoryEntity>) {
        base.clear()
        base.addAll(itemList)
        // base holds every entry, while only headers plus items of sections with a checked item
        // are shown at first.
        super.setItems(itemList._toWatches())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cv_category_filter, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position] as CategoryEntity
        // Rows are never recycled, because a bound row only turns views visible and never hides
        // them again.
        viewHolder.setIsRecyclable(false)
        val holder = viewHolder as Holder
        when (item.isHeader) {
            true -> with(holder) {
                clCategory._setCategory(item, tvCategory, ivCategoryIcon, ivCategoryBackground)
                ivHeaderGap._setVisible(position != 0)
                clCategory._setVisible(true)
                clCategory.setOnClickListener {
                    //открываем/закрываем секцию категорий
                    changeBaseVisible(item)
                    list.clear()
                    //если заголовок или видимый элемент - добавляем в список
                    list.addAll(base.filter { it.isHeader || it.isVisible })
                    notifyDataSetChanged()
                }
                //выделяем все внутри секции
                val selectListener = View.OnClickListener {
                    selectChilds(item)
                    notifyDataSetChanged()
                }
                clSelect.setOnClickListener(selectListener)
                tvSelect.setOnClickListener(selectListener)
                //показываем кнопку "выделить все", если категория не пустая
                list
                    .getOrNull(position + 1)
                    ?.let { clSelect._setVisible(!it.isHeader) }
            }

            false -> with(holder) {
                if (item.isVisible.not()) return@with

                cbItem.isChecked = item.isChecked
                cbItem.text = item.title

                //не показываем разделитель, если следующий элемент заголовок
                val isNextItemNotHeader = list.getOrNull(position + 1)?.isHeader == false
                // Only hides the divider, never shows it, which relies on rows not being recycled.
                if (!isNextItemNotHeader) ivBottomGap._setVisible(isNextItemNotHeader)
                //отображаем элемент
                clItem._setVisible(true)
                //отмечаем категорию выбранной к поиску
                cbItem.setOnClickListener {
                    item.isChecked = cbItem.isChecked
                }
            }
        }
    }

    /**
     * Flips isVisible on every item from the header to the next header or the end of base,
     * returning how many changed; returns 0 when the header is not in base.
     */
    private fun changeBaseVisible(item: CategoryEntity): Int {
        //если заголовок не найден - выходим
        val headPos = base.indexOf(item)
        if (headPos == -1) return 0
        //следующий после заголовка итем
        var nextPos = headPos + 1
        //кол-во измененных итемов
        var count = 0
        //перебираем следующие за заголовком итемы, пока не дойдем до следующего заголовка или конца
        while (nextPos < base.size) {
            val nextItem = base[nextPos]
            //если следующий дочерний элемент - заголовок - завершаем
            if (nextItem.isHeader) break
            //инвертируем показ дочерних итемов
            nextItem.isVisible = !nextItem.isVisible
            count++
            nextPos++
        }
        return count
    }

    /**
     * Inverts each item's check in the header's section rather than setting it, so a second tap
     * restores the previous marks; returns the count changed, or 0 when the header is missing.
     */
    private fun selectChilds(item: CategoryEntity): Int {
        //если заголовок не найден - выходим
        val headPos = base.indexOf(item)
        if (headPos == -1) return 0
        //следующий после заголовка итем
        var nextPos = headPos + 1
        //кол-во измененных итемов
        var count = 0
        //перебираем следующие за заголовком итемы, пока не дойдем до следующего заголовка или конца
        while (nextPos < base.size) {
            val nextItem = base[nextPos]
            //если следующий дочерний элемент - заголовок - завершаем
            if (nextItem.isHeader) break
            //инвертируем выделение дочерних итемов
            nextItem.isChecked = !nextItem.isChecked
            count++
            nextPos++
        }
        return count
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val items = ArrayList<CategoryEntity>()

            //если фильтр пустой или null покажем все фильтры.
            if (constraint == null || constraint.isEmpty())
                // With no query, shows the same view as setItems: all headers plus items of
                // sections with a checked item.
                items.addAll(base._toWatches())
            else {
                val filterPattern = constraint.toString()
                base.forEach { base ->
                    when (base.isHeader) {
                        //заголовки не фильтруем
                        true -> return@forEach
                        false -> {
                            // Case-insensitive match; matching items are forced visible so they
                            // stay shown after the search clears, and headers are left out of
                            // search results.
                            when (base.title.contains(filterPattern, true)) {
                                true -> {
                                    base.isVisible = true
                                    items.add(base)
                                }
                                false -> {}
                            }
                        }
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = items
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            list.clear()
            // A missing or wrongly typed result clears the list instead of throwing.
            list.addAll(results?.values as? List<CategoryEntity> ?: ArrayList())
            notifyDataSetChanged()
        }
    }

    fun uncheckAll() {
        //отменяем выделение всех чекбоксов в базе
        base.forEach {
            it.isChecked = false
        }
        //обновляем отметки для показываемых итемов
        items.forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    fun checkAll() {
        //выделяем все чекбоксы в базе
        base.forEach {
            it.isChecked = true
        }
        //обновляем отметки для показываемых итемов
        items.forEach {
            it.isChecked = true
        }
        notifyDataSetChanged()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbItem = itemView.findViewById<CheckBox>(R.id.cbItem)
        val ivHeaderGap = itemView.findViewById<ImageView>(R.id.ivHeaderGap)
        val clCategory = itemView.findViewById<ConstraintLayout>(R.id.clCategory)
        val clItem = itemView.findViewById<LinearLayout>(R.id.clItem)
        val ivBottomGap = itemView.findViewById<ImageView>(R.id.ivBottomGap)
        val tvCategory = itemView.findViewById<TextView>(R.id.tvCategory)
        val ivCategoryIcon = itemView.findViewById<ImageView>(R.id.ivCategoryIcon)
        val ivCategoryBackground = itemView.findViewById<ImageView>(R.id.ivCategoryBackground)
        val clSelect = itemView.findViewById<LinearLayout>(R.id.clSelect)
        val tvSelect = itemView.findViewById<TextView>(R.id.tvSelect)
        val ivSelectGap = itemView.findViewById<ImageView>(R.id.ivSelectGap)
    }
}

/// Заголовки категорий
fun List<CategoryEntity>._toHeaders(): List<CategoryEntity> {
    val list = ArrayList<CategoryEntity>()
    forEach {
        if (it.isHeader)
            list.add(it)
    }
    return list
}

/// Все заголовки, а из итемов - только итемы секций, в которых есть отмеченные
fun List<CategoryEntity>._toWatches(): List<CategoryEntity> {
    //список заголовков, в секциях которых есть отмеченные итемы
    val heads = ArrayList<CategoryEntity>()
    var topHead: CategoryEntity? = null
    forEach {
        when (it.isHeader) {
            true -> topHead = it
            false -> {}
        }

        // An item counts toward the most recent header before it; a checked header also marks its
        // own section.
        when (topHead != null && it.isChecked) {
            true -> if (!heads.contains(topHead)) heads.add(topHead!!)
            false -> {}
        }
    }
    //заголовки оставляем все, итемы показываем только в отмеченных секциях
    val watches = ArrayList<CategoryEntity>()
    //если заголовок в списке heads - показываем итемы его секции
    var isHeadFound = false
    forEach {
        when (it.isHeader) {
            true -> {
                // Decides whether the items that follow, up to the next header, are kept.
                isHeadFound = heads.contains(it)
                watches.add(it)
            }
            false -> when (isHeadFound) {
                true -> {
                    it.isVisible = true
                    watches.add(it)
                }
                false -> it.isVisible = false
            }
        }
    }
    return watches
}
