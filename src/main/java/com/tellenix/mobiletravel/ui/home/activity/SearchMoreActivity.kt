/*
 * Base for the search screen's full result lists. initView titles the toolbar, wires the back
 * button to finish and installs the adapter from createAdapter. loadData then opens the loading
 * dialog and calls search. Each subclass must end every search, success or failure, with
 * showResult, because only showResult closes the dialog and swaps the list and empty hint.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LoadingUtils
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.IncludeTitleBarBinding
import unnamed.ViewUtils

/**
 * A full result list of the search screen for the "ARGUMENT_KEYWORD" extra: a titled toolbar and one list,
 * searched under the loading dialog, with its empty hint when nothing is found.
 */
abstract class SearchMoreActivity<VM : BaseViewModel<*>, DB : ViewDataBinding>(private val title: String) :
    BusinessBaseActivity<VM, DB>() {

    /**
     * Read from the intent on every access; a missing extra gives an empty keyword.
     */
    protected val keyword: String get() = intent.getStringExtra("ARGUMENT_KEYWORD") ?: ""
    protected abstract val toolbar: IncludeTitleBarBinding
    protected abstract val recyclerView: RecyclerView
    protected abstract val emptyHint: View

    /** The list's adapter with its click handling. */
    protected abstract fun createAdapter(): BaseQuickAdapter<*, *>

    /** Starts the search; its answer goes to showResult. */
    protected abstract fun search()

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.titleText.text = title
        toolbar.backButton.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // createAdapter is called only here, so its listeners are set a single time.
        recyclerView.adapter = createAdapter()
    }

    override fun loadData() {
        LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
        search()
    }

    protected fun <T : Any> showResult(adapter: BaseQuickAdapter<T, *>, list: List<T>) {
        LoadingUtils.closeDialog()
        adapter.setList(list)
        // An empty list, such as after a failed search, shows the hint; any item hides it.
        if (list.isEmpty()) ViewUtils.show(emptyHint) else ViewUtils.hide(emptyHint)
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View = toolbar.vStatusBar
}
