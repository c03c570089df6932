/*
 * Collects small helpers that build strings, mutate builders and maps, do integer and float
 * arithmetic, adjust view bindings and pass messages on to logging calls. Each function stands
 * alone and keeps no state. The only shared data is whatever StringBuilder, map or Parcel the
 * caller passes in, and that object is changed in place. String concatenation on a nullable
 * receiver or argument follows Kotlin's rule of writing null as the text "null". Helpers with an
 * Int receiver used as capacity hand it to the StringBuilder constructor, so a negative value
 * throws.
 */
package app.util.helpers

import android.os.Parcel
import android.os.RemoteException
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.accountswitch.ActionDialogFragment
import app.ui.binding.ButtonBinding
import carbon.component.ComponentView
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.view.CustomEditText
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzazk
import com.google.android.gms.measurement.internal.zzfp
import com.google.android.play.core.internal.af
import com.huawei.hms.common.ApiException
import com.huawei.hms.locationSdk.u0
import com.huawei.hms.maps.mcq
import com.huawei.hms.support.log.HMSLog
import org.apache.http.impl.auth.NTLMEngineImpl
import org.xmlpull.v1.XmlPullParser
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray

/**
 * Nullable receivers and arguments render as "null", so null.concatIntPair(1, null, 2) yields
 * "null1null2".
 */
fun String?.concatIntPair(second: Int, suffix: String?, fourth: Int): String
    = this + second + suffix + fourth

/**
 * offset must be zero or negative: "abcdef" with -2 takes substring(4) and appends "ef", while a
 * positive offset or one below -length throws StringIndexOutOfBoundsException. The result is the
 * builder's whole contents, including text it already held.
 */
fun String.appendSubstringFromEnd(offset: Int, builder: StringBuilder): String
    = builder.append(substring(length + offset)).toString()

fun String?.concatLong(suffix: Long): String = this + suffix

fun String?.concatFragment(fragment: Fragment?, suffix: String?): String
    = this + fragment + suffix

fun String?.concatObject(object2: Any?): String = this + object2

fun String?.concatTwo(suffix: String?): String = this + suffix

fun String?.concatThree(first: String?, second: String?): String = this + first + second

fun String?.concatFour(first: String?, second: String?, third: String?): String = this + first + second + third

fun ComponentView.getViewId(): Int = component.view.id

/**
 * Appends to the caller's builder, which stays changed, and returns its entire text rather than
 * only the appended part; the appendIntAndString, appendTwo and appendThree variants below work
 * the same way.
 */
fun StringBuilder.appendIntAndChar(first: Int, suffix: Char): String = append(first).append(suffix).toString()

fun StringBuilder.appendIntAndString(first: Int, suffix: String?): String = append(first).append(suffix).toString()

fun StringBuilder.appendTwo(first: String?, second: String?): String = append(first).append(second).toString()

fun StringBuilder.appendThree(first: String?, second: String?, third: String?): String = append(first).append(second).append(third).toString()

/**
 * positionDescription reflects the parser's current state, so the text depends on where parsing
 * stands when this is called.
 */
fun XmlPullParser.appendParserPosition(builder: StringBuilder, suffix: String?): String
    = builder.append(positionDescription).append(suffix).toString()

fun String?.newStringBuffer(): StringBuffer = StringBuffer().append(this)

/**
 * The receiver only sets the initial capacity and does not limit length; a negative value throws
 * NegativeArraySizeException.
 */
fun Int.newStringBuilderFourWithCapacity(first: String?, second: String?, third: String?, fourth: String?): StringBuilder
    = StringBuilder(this).append(first).append(second).append(third).append(fourth)

fun String?.newStringBuilder(): StringBuilder = StringBuilder().append(this)

fun String?.newStringBuilderStringIntString(second: Int, third: String?): StringBuilder
    = StringBuilder().append(this).append(second).append(third)

fun String?.newStringBuilderFive(second: Int, third: String?, fourth: Int, fifth: String?): StringBuilder
    = StringBuilder().append(this).append(second).append(third).append(fourth).append(fifth)

/**
 * A null receiver measures the four-character "null", so null.lengthPlusInt(1) returns 5.
 */
fun String?.lengthPlusInt(offset: Int): Int = this.toString().length + offset

fun String?.newStringBuilderTwo(suffix: String?): StringBuilder = StringBuilder().append(this).append(suffix)

fun String?.newStringBuilderThree(first: String?, second: String?): StringBuilder = StringBuilder().append(this).append(first).append(second)

/**
 * Any list already stored under the key is replaced and leaves the map; the returned list is the
 * one now stored, so adding to it fills that entry.
 */
fun LinkedHashMap<Any?, ArrayList<Any?>>.putNewListLinked(first: Any?) : ArrayList<Any?> {
    val value: ArrayList<Any?> = ArrayList()
    this.put(first, value)
    return value
}

fun MutableMap<Any?, ArrayList<Any?>>.putNewList(first: Any?) : ArrayList<Any?> {
    val value: ArrayList<Any?> = ArrayList()
    this.put(first, value)
    return value
}

/**
 * The caller's builder keeps the appended exception text, and its full contents go to mcq.b with
 * suffix as the first argument.
 */
fun RemoteException.logRemoteInfo(first: StringBuilder, suffix: String) {
    first.append(this.toString())
    mcq.b(suffix, first.toString())
}

fun RemoteException.logRemoteError(first: StringBuilder, suffix: String) {
    first.append(this.toString())
    mcq.e(suffix, first.toString())
}

/**
 * Shifts by first, scales by second, then offsets by third: 5f.interpolate(1f, 2f, 3f) = (5 - 1) *
 * 2 + 3 = 11.
 */
fun Float.interpolate(first: Float, second: Float, third: Float): Float  = (this - first) * second + third

fun ButtonBinding.setTextFromBundle(bindingName: String?, sharedElement: ActionDialogFragment, prefKey: Int) {
    this.setLabel(sharedElement.getString(prefKey))
}

/**
 * The three-way sum wraps on Int overflow before NTLMEngineImpl.rotintlft receives it, with data
 * as the second argument.
 */
fun Int.rotateLeftSum(left: Int, right: Int, data: Int) : Int = NTLMEngineImpl.rotintlft(this + left + right, data)

fun ButtonBinding.setRootVisibility(bindingName: String?, rootName: String?, status: Int) {
    val root = this.root
    root.visibility = status
}

fun Fragment.getActivityViewModelStore(activityName: String?, storeName: String?): ViewModelStore {
    return this.requireActivity().viewModelStore
}

fun ButtonBinding.setRootTag(bindingName: String?, rootName: String?, status: String?) {
    val root = this.root
    root.tag = status
}

fun Int.createBundleView(): BundleView {
    val bundleView = BundleView()
    bundleView.setType(this)
    return bundleView
}

fun zzfp.logMeasurementInfo(msg: String) {
    this.zzau().zzb().zza(msg)
}

/**
 * The parcel is recycled right after its binder is read, so the caller must not use it again; a
 * null from asInterface is passed straight through.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
    val asInterface: IObjectWrapper? = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return asInterface
}

/**
 * Adds in signed Int and reinterprets the bits, so the result wraps modulo 2^32:
 * UInt.MAX_VALUE.addUnsignedInt(1) gives 0u, and a negative argument subtracts.
 */
fun UInt.addUnsignedInt(uInt: Int) : UInt {
    return (this.toInt() + uInt).toUInt()
}

fun af.createTaskWithArgs(callback: String, vararg args: Any?): com.google.android.play.core.tasks.i_2<Any> {
    this.c(callback, *args)
    return com.google.android.play.core.tasks.i_2()
}

fun zzfp.logMeasurementWarning(msg: String) {
    this.zzau().zze().zza(msg)
}

/**
 * get throws IndexOutOfBoundsException for an index outside 0 until length; the unsigned-array
 * variants below behave the same way.
 */
public fun CharSequence.applyToCharAt(index: Int, function: (Char) -> Any?): Any?
    = function.invoke(get(index))

fun zzfp.logMeasurementError(msg: String) {
    this.zzau().zzk().zza(msg)
}

/**
 * index counts back from the end and must be negative: -1 reads the last element and -size the
 * first, while zero or a positive value throws IndexOutOfBoundsException.
 */
fun List<Any?>.getFromEnd(index: Int): Any? = this[size + index]

/**
 * The exception message is appended to the caller's builder, as "null" when absent, before the
 * builder's full text goes to u0.b together with caller and suffix.
 */
fun ApiException.logHmsApiError(methodName: StringBuilder, caller: String, suffix: String) {
    methodName.append(message)
    u0.b(caller, suffix, methodName.toString())
}

public fun UByteArray.applyToUByte(index: Int, function: (UByte) -> Any?): Any?
    = function.invoke(get(index))

fun Exception.logHmsException(first: StringBuilder, suffix: String) {
    first.append(this.message)
    HMSLog.e(suffix, first.toString())
}

public fun UIntArray.applyToUInt(index: Int, function: (UInt) -> Any?): Any?
        = function.invoke(get(index))

/**
 * The number is appended after the receiver text, so null.logHmsInfo(3, tag) logs "null3" with tag
 * as the first argument.
 */
fun String?.logHmsInfo(methodName: Int, suffix: String) {
    HMSLog.i(suffix, this + methodName)
}

public fun ULongArray.applyToULong(index: Int, function: (ULong) -> Any?): Any?
        = function.invoke(get(index))

fun StringBuilder.appendStringCharString(first: String?, second: Char, third: String?) {
    this.append(first)
    this.append(second)
    this.append(third)
}

public fun UShortArray.applyToUShort(index: Int, function: (UShort) -> Any?): Any?
        = function.invoke(get(index))

fun StringBuilder.appendFour(first: String?, second: String?, third: String?, fourth: String?) {
    this.append(first)
    this.append(second)
    this.append(third)
    this.append(fourth)
}

/**
 * Multiplies before dividing, so integer truncation happens once: 7.scaleInt(3, 2, 1) = 21 / 2 + 1
 * = 11. A b of zero throws ArithmeticException.
 */
fun Int.scaleInt(a: Int, b: Int, c: Int): Int = (this * a / b) + c

/**
 * Compares exact runtime classes, so a subclass of componentClass gives false.
 */
fun ComponentView.isComponentOfClass(componentClass: Class<*>): Boolean
    = this.component.javaClass == componentClass

// Kotlin代码中调用java StringBuilder append 方法
fun Int.buildWithCapacity(first: String?, second: Int): String
        = StringBuilder(this).append(first).append(second).toString()

/**
 * The receiver and throwable go to zzazk.zzc first; the returned RemoteException is created
 * without a message or cause.
 */
fun String?.createRemoteExceptionLogged(defaultType: Throwable?): RemoteException {
    zzazk.zzc(this, defaultType)
    return RemoteException()
}

fun Int.buildFiveWithCapacity(first: String?, second: Int, third: String?, fourth: Int): String
        = StringBuilder(this).append(first).append(second).append(third).append(fourth).toString()

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity;
 * getActivityViewModelStore above has the same precondition.
 */
fun Fragment.getActivityViewModelFactory(name: String?): ViewModelProvider.Factory {
    return this.requireActivity().defaultViewModelProviderFactory
}

fun Int.buildThreeWithCapacity(first: String?, second: String?): String
        = StringBuilder(this).append(first).append(second).toString()

fun Int.buildFourWithCapacity(first: String?, second: String?, third: String?): String
        = StringBuilder(this).append(first).append(second).append(third).toString()

fun RecyclerView.appendExceptionLabel(builder: StringBuilder): String {
    builder.append(this.exceptionLabel())
    return builder.toString()
}

/**
 * A null text yields the literal string "null", not an empty string.
 */
fun CustomEditText.getTextString(fieldName: String?): String
        = this.text?.toString() ?: "null"

/**
 * Like the other appenders, this changes the caller's builder and returns its whole content.
 */
fun Class<*>.appendClassName(builder: StringBuilder): String {
    builder.append(this.name)
    return builder.toString()
}

fun Class<*>.appendClassNameAndString(builder: StringBuilder, method: String?): String {
    builder.append(this.name)
    builder.append(method)
    return builder.toString()
}

fun Any.appendObjectClassName(builder: StringBuilder, literal: String?): String {
    builder.append(this.javaClass.name)
    builder.append(literal)
    return builder.toString()
}

fun String?.concatMixedFive(character: Char, literal: String?, integer: Int, suffix: String?): String = this + character + literal + integer + suffix

/**
 * Integer division truncates before offset is added: width 250, divisor 100 and offset 4 give 6. A
 * divisor of 0 throws ArithmeticException.
 */
fun View.getViewWidthScaled(divisor: Int, offset: Int): Int
        = (this.width / divisor) + offset

fun String?.concatStringInt(value: Int): String = this + value

fun String?.concatStringIntString(value: Int, suffix: String?): String = this + value + suffix
