/*
 * Fetches the activity history through the data layer into history; failures go to error.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request
import com.alsavo.auth.data.model.ActivityHistoryEntity

class ActivityHistoryViewModel : BaseViewModel() {
    /**
     * Kept across view recreation, so a new view receives the last list at once.
     */
    val history = MutableLiveData<List<ActivityHistoryEntity>>()
    val error = MutableLiveData<String>()

    fun load() = request(mDataManager.getActivityHistory(), error) { history.value = it }

    override fun inject() = App.getAppComponent().inject(this)
}
