/*
 * Shows a full-screen dialog where the user picks a reason for reporting a video chat match and
 * sends it along with a file. newInstance stores the match id and file path in the arguments,
 * which are read back lazily. onCreate injects the dependencies that the lazy ReportAbuse helper
 * needs, onCreateView inflates the binding, and onActivityCreated wires up the controls. Tapping
 * Report turns the checked radio button into a report type, submits it through ReportAbuse, and
 * dismisses the dialog when the call ends or is disposed.
 */
package com.solrolor.videochat.report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.common.R as CommonR
import com.solrolor.data.managers.ProfileManager
import com.solrolor.databinding.FragmentReportVideoChatBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ReportVideoChatFragment : DialogFragment() {

    @Inject
    lateinit var busProvider: BusProvider

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var thriftConnector: ThriftConnector

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private lateinit var binding: FragmentReportVideoChatBinding
    private val disposable = CompositeDisposable()
    /**
     * Lazy, so it is built only after injection in onCreate has filled the four fields it takes.
     */
    private val reportAbuse: ReportAbuse by lazy {
        ReportAbuse(
            profileManager,
            thriftConnector,
            busProvider,
            schedulerProvider
        )
    }
    /**
     * Falls back to an empty string when the bundle or the argument is missing.
     */
    private val matchId: String by lazy { arguments?.getString(PARAM_MATCH_ID, "") ?: "" }
    /**
     * Null when no path argument was given.
     */
    private val file: File? by lazy { arguments?.getString(PARAM_FILE_PATH)?.let { File(it) } }

    companion object {
        private const val PARAM_MATCH_ID = "match_id"
        private const val PARAM_FILE_PATH = "file_path"

        val TAG: String? = ReportVideoChatFragment::class.java.canonicalName

        fun newInstance(matchId: String, filePath: String): ReportVideoChatFragment {
            val fragment = ReportVideoChatFragment()
            val args = Bundle()
            args.putString(PARAM_MATCH_ID, matchId)
            args.putString(PARAM_FILE_PATH, filePath)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate so that the dialog is created with it.
        setStyle(STYLE_NORMAL, CommonR.style.Dialog_Fullscreen)
        super.onCreate(savedInstanceState)
        Application.getUserComponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is already set when initUi reads it.
        initUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate<FragmentReportVideoChatBinding>(
            inflater, R.layout.fragment_report_video_chat,
            container, false
        )
        return binding.root
    }

    override fun onPause() {
        // Disposing a pending report also fires its doFinally, so pausing mid-request dismisses
        // the dialog.
        disposable.clear()

        super.onPause()
    }

    private fun initUi() {
        binding.close.setOnClickListener {
            dialog?.dismiss()
        }

        binding.report.setOnClickListener {
            reportAbuse()
        }

        // Only the others option swaps the list for the free-text field and changes the title,
        // while any choice enables Report.
        binding.reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_button_others) {
                binding.detailsEdittext.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.dialogTitle.text = getString(R.string.report_additonal_detail)
                binding.dialogSubtitle.visibility = View.GONE
            }
            binding.report.isEnabled = true
        }

        // Each option label is built as HTML, with a bold large title above a large subtitle.
        binding.radioButtonNudity.text = Html.fromHtml(
            "<b><big>" + getString(R.string.report_nudity_title) + "</big></b>" +
                    "<br /><big>" + getString(R.string.report_nudity_subtitle) + "</big>" +
                    "<br />"
        )

        binding.radioButtonHarras.text = Html.fromHtml(
            "<b><big>" + getString(R.string.report_harass_title) +
                    "</big></b><br /><big>" + getString(R.string.report_harass_subtitle) +
                    "</big><br />"
        )

        binding.radioButtonOthers.text = Html.fromHtml(
            "<b><big>" + getString(R.string.report_others) +
                    "</big></b><br /><big>" + getString(R.string.report_describe_concern) +
                    "</big><br />"
        )
    }

    private fun reportAbuse() {
        val type = reportType
        Timber.e(
            "gei, reportAbuse, type: %s, matchId: %s, file: %S",
            type,
            matchId,
            file!!.absolutePath
        )
        disposable.add(
            reportAbuse.report(type, matchId, file!!)
                .doFinally {
                    dismiss()
                }
                .subscribe({}, { Timber.e(it) })
        )
    }

    private val reportType: ReportAbuse.ReportType
        get() = when {
            binding.radioButtonNudity.isChecked -> ReportAbuse.ReportType.NUDITY

            binding.radioButtonHarras.isChecked -> ReportAbuse.ReportType.HARASSMENT

            else -> ReportAbuse.ReportType.OTHERS(binding.detailsEdittext.text.toString())
        }
}
