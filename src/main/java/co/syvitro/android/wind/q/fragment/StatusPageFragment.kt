/*
 * Lists every balance of a passed-in Status vertically through StatusDetailsAdapter. The binding
 * comes from onCreateView, then onActivityCreated reads the Status from the arguments and fills
 * the RecyclerView. An absent Status or an empty balance list gives no-data error 4, and a retry
 * goes to the bundles screen.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.q.adapter.StatusDetailsAdapter
import co.syvitro.android.wind.q.databinding.FStatusPageBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class StatusPageFragment : MainFragment() {

    lateinit var binding: FStatusPageBinding
    @JvmField
    var adapter: StatusDetailsAdapter? = null
    @JvmField
    var status: Status? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = StatusPageFragment().apply { arguments = args }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleArgs()
        initView()
    }

    private fun handleArgs() {
        if (arguments == null || !arguments!!.containsKey(Status::class.java.canonicalName)) return
        // The Status uses the same canonical-name key as the other status fragments, so one
        // arguments Bundle can serve any of them.
        status = arguments!!.getSerializable(Status::class.java.canonicalName) as Status?
    }

    private fun initView() {
        // For example, a Status with an empty statusBalanceList gives error 4, and the
        // RecyclerView is left without an adapter.
        if (status == null || status!!.statusBalanceList.size <= 0) {
            super.onError(NoDataException.init(4))
            return
        }

        // The context comes from the inflated root view, so this needs onCreateView to have run.
        adapter = StatusDetailsAdapter(binding.root.context, status!!)
        val layoutManager = LLM(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.statusRV.layoutManager = layoutManager
        binding.statusRV.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStatusPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRetry(reason: Int) {
        navigationManager.BUNDLES()
    }
}
