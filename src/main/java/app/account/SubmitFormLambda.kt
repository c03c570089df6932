/*
 * Submits a form of eight text answers and two flags, with or without a user, and stores the
 * service result in StoresViewModel.submitFormResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.misc.SubmitFormNewStrategyRequest
import co.syvitro.android.wind.common.model.User

internal class SubmitFormLambda(
    private val viewModel: StoresViewModel,
    private val user: User?,
    private val answerOne: String,
    private val answerTwo: String,
    private val answerThree: String,
    private val answerFour: String,
    private val answerFive: String,
    private val answerSix: String,
    private val answerSeven: String,
    private val answerEight: String,
    private val flagOne: Boolean,
    private val flagTwo: Boolean
) {

    /**
     * When user is null, both tokens and the request user are null, and the form is still sent.
     * Answers and flags are forwarded unchanged. The result replaces submitFormResult's value
     * after the suspend call returns, and LiveData.value must be set on the main thread, so run
     * this from a main-thread coroutine.
     */
    suspend operator fun invoke() {
        viewModel.submitFormResult.value = viewModel.service.submitFormNewStrategy(
            identityToken = user?.userToken,
            encryptedToken = user?.encryptedMSISDN,
            request = SubmitFormNewStrategyRequest(
                user = user,
                answerOne = answerOne,
                answerTwo = answerTwo,
                answerThree = answerThree,
                answerFour = answerFour,
                answerFive = answerFive,
                answerSix = answerSix,
                answerSeven = answerSeven,
                answerEight = answerEight,
                flagOne = flagOne,
                flagTwo = flagTwo
            )
        )
    }
}
