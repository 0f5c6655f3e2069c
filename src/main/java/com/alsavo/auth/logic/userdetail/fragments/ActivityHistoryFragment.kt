/*
 * Loads the account's activity history each time its view is created and lists each entry's title
 * and date. Errors are shown as a long toast.
 */
package com.alsavo.auth.logic.userdetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.data.model.ActivityHistoryEntity
import com.alsavo.auth.databinding.FragmentActvityHistoryBinding
import com.alsavo.auth.logic.userdetail.viewmodel.ActivityHistoryViewModel
import com.alsavo.auth.utils.Toasts
import java.text.DateFormat
import java.util.Date

/** The account's past actions, each with its date. */
class ActivityHistoryFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentActvityHistoryBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(ActivityHistoryViewModel::class.java)
        binding.viewModel = viewModel
        // Each new list replaces the whole adapter, and an empty list gives an empty view.
        viewModel.history.observe(viewLifecycleOwner, Observer { list ->
            binding.lvHistory.adapter = object : ArrayAdapter<ActivityHistoryEntity>(mContext, R.layout.item_activity_history, R.id.tvTitle, list) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                        super.getView(position, convertView, parent).apply {
                            findViewById<TextView>(R.id.tvTitle)!!.text = list[position].title
                            // createdAt is read as seconds: 1_600_000 becomes Date(1_600_000_000)
                            // in milliseconds, formatted in the device's default locale.
                            findViewById<TextView>(R.id.tvDate)!!.text = DateFormat.getDateTimeInstance().format(Date(list[position].createdAt * 1000))
                        }
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { Toasts.long(mContext, it) })
        // Called on every view creation, so returning from the back stack reloads. The old list,
        // kept by the view model, shows until the new one arrives.
        viewModel.load()
        return binding.root
    }
}
