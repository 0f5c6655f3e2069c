/*
 * Unwraps a Retrofit response into its file list for RxJava mapping; a null body, as on error
 * responses, throws NullPointerException.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.data.model.entity.FileEntity
import io.reactivex.functions.Function
import retrofit2.Response

object FileListMapper : Function<Response<List<FileEntity>>, List<FileEntity>> {
    override fun apply(response: Response<List<FileEntity>>): List<FileEntity> {
        return response.body()!!
    }
}
