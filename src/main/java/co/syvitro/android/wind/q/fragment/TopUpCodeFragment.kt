package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FTopupCodeBinding
import co.syvitro.android.wind.q.di.NetworkModule
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.FourDigitCardFormatWatcher
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.UIHelper
import co.syvitro.android.wind.q.view.TextContextEditText
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.android.wind.q.vm.TopupViewModel
import co.syvitro.support.utils.helper.LogHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

/**
 * Top up by scrach card fragment class.
 */
class TopUpCodeFragment : MainFragment(), View.OnClickListener, RecognitionListener, MediaPlayer.OnCompletionListener, TextContextEditText.OnCutCopyPasteListener {
    // Permissions request
    val REQUEST_RECORD_AUDIO = 101
    // View binding
    lateinit var binding: FTopupCodeBinding
    // Speech recognition
    var speechRecognizer: SpeechRecognizer? = null
    // Text formating
    var textWatcher: FourDigitCardFormatWatcher? = null
    // Temp string
    var codeBeforeDictation: String? = null
    // Media player
    var mediaPlayer: MediaPlayer? = null
    // View models
    private val loginViewModel: LoginViewModel by activityViewModels()
    val topupViewModel: TopupViewModel by viewModels()

    /**
     * Depends on binding already being set in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Check speech recognizer capabilities
        checkRecognizerCapabilities()

        // Recharge
        topupViewModel.rechargeCode.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is NetworkResponse.Loading -> binding.loading = true
                is NetworkResponse.Success -> {
                    // Google analytics
                    AnalyticsHelper.logEventWithExtra("Recharge", "Recharge_Code")

                    // Clear numbers field
                    binding.codeET.setText("")

                    // Stop loading
                    binding.loading = false

                    // Show succesful dialog
                    val args = Bundle()
                    // The response body is stored under the canonical name of GenericResponse.
                    args.putSerializable(GenericResponse::class.java.canonicalName, response.body)
                    QDialog.show(activity, args, 6)

                    // Update login/status
                    loginViewModel.updateStatus()
                }
                is NetworkResponse.Error -> {
                    // Handle error
                    super.onError(response.error)

                    // Enable login views
                    enableLoginViews()

                    // Stop loading
                    binding.loading = false
                }
            }
        })

        // Update on done
        binding.codeET.setOnEditorActionListener { _, actionId, _ ->
            // Check action
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Check length
                if (binding.codeET.text.toString().trim().length == 19)
                // Do the recharge
                    recharge(binding.codeET.text.toString())
            }
            // Returning false leaves the action unconsumed, so the default handling of the done
            // key still runs.
            false
        }
    }

    override fun loadImage() {
        // Throws if the config assets are null. The default drawable serves as both placeholder
        // and error image.
        ImageProvider.loadImage(ConfigManager.getAssets()!!.get("topup_digit"), R.drawable.img_topup_code_default, R.drawable.img_topup_code_default, binding.headerIV)
    }

    /**
     * Failures while releasing are swallowed so that super.onDestroy() always runs.
     */
    override fun onDestroy() {
        try {
            if (speechRecognizer != null)
                speechRecognizer!!.destroy()
        } catch (ignored: Exception) {
        }

        try {
            if (mediaPlayer != null)
                mediaPlayer!!.release()
        } catch (ignored: Exception) {
        }

        super.onDestroy()
    }

    /**
     * Check if there are any activities that can handle the speech recognition intent.
     */
    fun checkRecognizerCapabilities() {
        // Get package manager
        val pm = activity?.packageManager

        // Check activities
        val activities = pm?.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
        // A known empty list is the only case that disables the voice button. A missing activity
        // or package manager leaves it enabled.
        if (activities != null && activities.isEmpty())
            binding.voiceIV.setDisabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding
        binding = FTopupCodeBinding.inflate(inflater, container, false)

        // Initialize formating
        textWatcher = FourDigitCardFormatWatcher()

        // Set on click
        binding.onClickListener = this

        // Start mode
        binding.inputL.setDisabled(true)

        // Set flag image
        binding.iconIV.setImageResource(if (WApplication.language == "1") R.drawable.ic_flag_gr else R.drawable.ic_flag_en)

        // Add formating to edittext
        binding.codeET.addTextChangedListener(textWatcher)
        binding.codeET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            /**
             * When the user insert text.
             * @param charSequence The character sequence written.
             * @param i The start of the changed text.
             * @param i1 The number of chars replaced.
             * @param i2 The number of chars added.
             */
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Check if correct length
                binding.inputL.setDisabled(binding.codeET.text.toString().trim().length != 19)
                // Reads the whole field rather than the callback arguments, so the check sees the
                // current text.
                if (binding.codeET.text.toString().trim().length == 19) {
                    // Stop voice to text
                    if (speechRecognizer != null)
                        // Once the code is complete, listening stops so no further speech is taken
                        // in.
                        speechRecognizer!!.stopListening()

                    // Show recharge button
                    binding.mode = 1
                } else
                // Show microphone button
                    binding.mode = 0
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Set recognition bar heights and colors
        val heights = intArrayOf(60, 76, 58, 80, 55)
        val colors = intArrayOf(
                ContextCompat.getColor(binding.root.context, R.color.color1),
                ContextCompat.getColor(binding.root.context, R.color.color2),
                ContextCompat.getColor(binding.root.context, R.color.color3),
                ContextCompat.getColor(binding.root.context, R.color.color4),
                ContextCompat.getColor(binding.root.context, R.color.color5))
        binding.recognitionV.setColors(colors)
        // Five bar heights in dp, one for each of the five colours.
        binding.recognitionV.setBarMaxHeightsInDp(heights)

        // Add oncutcoppaste listener
        binding.codeET.setOnCutCopyPasteListener(this)
        return binding.root
    }

    /**
     * Do the recharge.
     * @param code The code.
     */
    fun recharge(code: String) {
        // The spaced text passes through UIHelper.parseNumber before it is sent.
        topupViewModel.scratchCardRecharge(code = UIHelper.parseNumber(code))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Do the recharge
            R.id.actionB -> recharge(binding.codeET.text.toString())

            // Do voice recognition
            R.id.voiceIV -> if (binding.mode == 0)
                // In mode 0 the button records speech; in mode 1 (full code) it reads the code
                // aloud instead.
                requestPermission()
            else {
                // Text to speech
                AnalyticsHelper.logEventWithExtra("Recharge", "Recharge_Code_Speaker")
                textToSpeech(binding.codeET.text.toString(), if (WApplication.language == "2") "en-US" else "el-GR")
            }
        }
    }

    fun textToSpeech(msg: String, lan: String) {
        // Create a new thread
        Thread {
            // MediaPlayer.prepare() blocks while it fetches the remote audio, so playback is set
            // up off the calling thread.
            try {
                // Create the url
                val query = "&q=" + msg.replace(" ".toRegex(), "%20")
                val language = "&tl=$lan"
                val content = Uri.parse("${NetworkModule.speechUrl}?ie=UTF-8$query$language&client=tw-ob")

                // Release media player
                if (mediaPlayer != null) {
                    try {
                        // Any earlier player is released before a new one is made, so repeated
                        // taps do not leave players open.
                        mediaPlayer!!.release()
                    } catch (ignored: Exception) {
                    }
                }
                // Start playback
                mediaPlayer = MediaPlayer()
                // The speaker button stays disabled during playback. onCompletion enables it
                // again, and so does any failure.
                binding.voiceIV.setDisabled(true)
                mediaPlayer!!.setDataSource(binding.root.context, content)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                mediaPlayer!!.setOnCompletionListener(this)
            } catch (ignored: Exception) {
                binding.voiceIV.setDisabled(false)
            }
        }.start()
    }

    /**
     * Request the record audio permission.
     */
    private fun requestPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    /**
     * Only the record-audio request is handled here. If it is denied or the grant array is empty,
     * nothing happens and the microphone button stays shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Check which request we're responding to
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // Check if the request was accepted or denied
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Google analytics
                AnalyticsHelper.logEventWithExtra("Recharge", "Recharge_Code_Microphone")
                // Recording starts 250 ms after the grant, not inside this callback.
                binding.recognitionV.postDelayed({ recordAudio() }, 250)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Start recording audio.
     */
    fun recordAudio() {
        // Save value
        codeBeforeDictation = binding.codeET.text.toString()

        // Prepare speech recognition intent
        val prompt = getString(R.string.topup_code)
        val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        sttIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity?.packageName)
        // Speech counts as complete after 5000 ms of silence.
        sttIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
        sttIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Only one result is asked for, and only the first entry of the results list is read.
        sttIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        // Partial results let onPartialResults fill the field while the user is still speaking.
        sttIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, if (WApplication.language == "2") "en-US" else "el-GR")

        // Recognize speech
        if (speechRecognizer != null)
            // Any earlier recognizer is destroyed first, so a second tap does not leave two
            // listening.
            speechRecognizer!!.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        if (speechRecognizer != null)
            speechRecognizer!!.startListening(sttIntent)
        binding.recognitionV.setSpeechRecognizer(speechRecognizer)
        binding.recognitionV.setRecognitionListener(this)
        binding.recognitionV.play()
        binding.recognitionV.visibility = View.VISIBLE
        binding.voiceIV.root.visibility = View.INVISIBLE
    }

    /**
     * Enable all views.
     */
    private fun enableLoginViews() {
        // Enable views
        binding.codeET.isEnabled = true
        // Click handling is attached again through the binding after an error.
        binding.onClickListener = this
    }

    /**
     * Formats a card number.
     * @param source The initial code.
     * @return The formated code.
     */
    fun formatCode(source: Editable): String {
        var formatedCode: Editable = SpannableStringBuilder("")
        for (i in 0 until source.length) {
            formatedCode = formatedCode.append(source.subSequence(i, i + 1))

            // Add space automatically
            if (formatedCode.isNotEmpty() && formatedCode.length % 5 == 0 && Character.isDigit(formatedCode[formatedCode.length - 1]) && TextUtils.split(formatedCode.toString(), " ").size <= 3)
                formatedCode.insert(formatedCode.length - 1, " ")
        }
        return formatedCode.toString()
    }

    /**
     * Called when recognition error occurs.
     */
    override fun onError(error: Int) {
        // This override is the speech recognizer's error callback, which is why network errors in
        // the observer go through super.onError.
        binding.recognitionV.stop()
        binding.recognitionV.play()
        binding.recognitionV.visibility = View.GONE
        binding.voiceIV.root.visibility = View.VISIBLE
    }

    /**
     * Called when recognition is done.
     * @param results The results bundle.
     */
    override fun onResults(results: Bundle) {
        binding.recognitionV.stop()
        binding.recognitionV.play()
        binding.recognitionV.visibility = View.GONE
        binding.voiceIV.root.visibility = View.VISIBLE

        // Get string list
        val stringList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        // Parse the first result
        if (stringList != null && stringList.size > 0) {
            LogHelper.with(TopUpCodeFragment::class.java).e("RESULT", stringList[0])
            // Dictated digits are added after the text saved in codeBeforeDictation when recording
            // started, so earlier typed digits are kept.
            binding.codeET.setText(formatCode(SpannableStringBuilder(UIHelper.parseNumber(codeBeforeDictation + stringList[0]))))
        }
    }

    /**
     * Called when partial results are ready.
     * @param partialResults The partial results bundle.
     */
    override fun onPartialResults(partialResults: Bundle) {
        // Get string list
        val stringList = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        // Parse the first result
        if (stringList != null && stringList.size > 0) {
            LogHelper.with(TopUpCodeFragment::class.java).e("RESULT", stringList[0])
            // Each partial result is built from codeBeforeDictation again rather than from the
            // current field, so later partials replace earlier ones instead of piling up.
            val intermediateValue = formatCode(SpannableStringBuilder(UIHelper.parseNumber(codeBeforeDictation + stringList[0])))
            // An empty formatted value is not written, so the field keeps its current text.
            if (!UtilitiesHelper.isEmpty(intermediateValue))
                binding.codeET.setText(intermediateValue)
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Playback finished, so the speaker button can be used again.
        binding.voiceIV.setDisabled(false)
    }

    override fun onBeginningOfSpeech() {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onCopy() {

    }

    override fun onCut() {

    }

    override fun onEndOfSpeech() {

    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onPaste() {
        // Format
        binding.codeET.setText(formatCode(binding.codeET.text!!))
    }

    override fun onReadyForSpeech(params: Bundle?) {

    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): TopUpCodeFragment {
            val fragment = TopUpCodeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
