/*
 * Builds a labelled text-entry field as a vertical LinearLayout: a TextView label above a
 * MaterialEditText, or above a row holding a CountryCodePicker and the edit text when the field
 * type is 2. init reads the XML attributes once, builds the child views, then applies the hint,
 * initial value and focus. After construction, setText, setRequiredField and setEnable change the
 * views directly. The plain setters only store values and do not touch the views; that includes
 * setLabelColor, setRequired, setDisabled and setFieldType. The selected country name code and
 * dial code are copied into fields when the picker is built and again on each country change.
 */
package com.evravan.jewelflowpro.widget.customView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.hbb20.CountryCodePicker
import com.evravan.jewelflowpro.R
import com.evravan.jewelflowpro.helper.Common
import com.evravan.jewelflowpro.helper.SingletonClass
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText

class JfEditText : LinearLayout {

    private var labelColor = Color.BLACK

    private var countryCodeColor = Color.BLACK

    private var isRequired: Boolean = false

    private var isDisabled: Boolean = false

    private var editTextHasFocus: Boolean = false

    private var fieldName: String = "Field Name"

    private var editTextHint: String = ""

    private var editTextValue: String = ""

    /**
     * Only 1, 2 and 3 change the edit text's input type in init. Any other value leaves the
     * MaterialEditText with its own default.
     */
    private var inputType: Int = 1

    /**
     * A value of 2 puts a country code picker beside the edit text. Any other value adds the edit
     * text on its own.
     */
    private var fieldType: Int = 1

    lateinit var edittext: MaterialEditText

    lateinit var labelView: TextView

    private var ccp: CountryCodePicker? = null

    /**
     * Keeps "NAN" and "-1" unless fieldType is 2, because only the picker branch in init and its
     * listener overwrite these two fields.
     */
    private var selectedCountryNameCode: String = "NAN"

    private var selectedCountryCode: String = "-1"

    /**
     * This constructor runs init without attributes, so the default values are used.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Used when the view is inflated from XML, so the styled attributes in attrs set the initial
     * state.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun getLabelColor(): Int {
        return labelColor
    }

    fun setLabelColor(labelColor: Int) {
        this.labelColor = labelColor
    }

    fun getCountryCodeColor(): Int {
        return countryCodeColor
    }

    fun setCountryCodeColor(countryCodeColor: Int) {
        this.countryCodeColor = countryCodeColor
    }

    fun isRequired(): Boolean {
        return isRequired
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    fun isDisabled(): Boolean {
        return isDisabled
    }

    fun setDisabled(disabled: Boolean) {
        isDisabled = disabled
    }

    fun getEditTextHasFocus(): Boolean {
        return editTextHasFocus
    }

    fun setEditTextHasFocus(editTextHasFocus: Boolean) {
        this.editTextHasFocus = editTextHasFocus
    }

    fun getFieldName(): String {
        return fieldName
    }

    fun setFieldName(fieldName: String) {
        this.fieldName = fieldName
    }

    fun getEditTextHint(): String {
        return editTextHint
    }

    fun setEditTextHint(editTextHint: String) {
        this.editTextHint = editTextHint
    }

    fun getEditTextValue(): String {
        return editTextValue
    }

    fun setEditTextValue(editTextValue: String) {
        this.editTextValue = editTextValue
    }

    fun getInputType(): Int {
        return inputType
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
    }

    fun getFieldType(): Int {
        return fieldType
    }

    fun setFieldType(fieldType: Int) {
        this.fieldType = fieldType
    }

    fun getCcp(): CountryCodePicker? {
        return ccp
    }

    fun setCcp(ccp: CountryCodePicker?) {
        this.ccp = ccp
    }

    fun getSelectedCountryNameCode(): String {
        return selectedCountryNameCode
    }

    fun setSelectedCountryNameCode(selectedCountryNameCode: String) {
        this.selectedCountryNameCode = selectedCountryNameCode
    }

    fun getSelectedCountryCode(): String {
        return selectedCountryCode
    }

    fun setSelectedCountryCode(selectedCountryCode: String) {
        this.selectedCountryCode = selectedCountryCode
    }

    private fun init(mContext: Context, attrs: AttributeSet?) {
        // Each value falls back to the field's current default when the attribute is absent. The
        // field name is read by raw index 4, not by a named styleable constant.
        val attributeArray = mContext.obtainStyledAttributes(attrs, R.styleable.JfEditText)
        isRequired = attributeArray.getBoolean(R.styleable.JfEditText_jfedt_fieldRequired, false)
        editTextHasFocus = attributeArray.getBoolean(R.styleable.JfEditText_jfedt_hasFocus, false)
        isDisabled = attributeArray.getBoolean(R.styleable.JfEditText_jfedt_disabled, false)
        fieldName = attributeArray.getString(4) ?: fieldName
        editTextHint = attributeArray.getString(R.styleable.JfEditText_jfedt_hint) ?: editTextHint
        editTextValue = attributeArray.getString(R.styleable.JfEditText_jfedt_value) ?: editTextValue
        inputType = attributeArray.getInt(R.styleable.JfEditText_jfedt_inputType, 1)
        fieldType = attributeArray.getInt(R.styleable.JfEditText_jfedt_fieldType, 1)

        // The typed array is recycled before any view is built, so every attribute must be read
        // above this line.
        attributeArray.recycle()

        // Clears any existing children so the layout holds only the views built below.
        removeAllViews()
        orientation = VERTICAL

        labelView = TextView(mContext)
        val tvLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        labelView.layoutParams = tvLayoutParams
        TextViewCompat.setTextAppearance(labelView, android.R.style.TextAppearance_Material_Body1)
        if (isRequired) {
            // For fieldName "Name", the spannable is "Name *" (length 6). Indices 4 to 6 cover "
            // *", which gets red and bold. labelColor is not applied here; only setRequiredField
            // uses it.
            val spannable: Spannable = SpannableString("$fieldName *")
            spannable.setSpan(ForegroundColorSpan(Color.RED), fieldName.length, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), fieldName.length, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            labelView.text = spannable
        } else {
            labelView.text = fieldName
        }
        addView(labelView)

        edittext = MaterialEditText(mContext)
        val etLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        edittext.layoutParams = etLayoutParams
        when (inputType) {
            1 -> {
                edittext.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            2 -> {
                edittext.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }

            3 -> {
                edittext.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }
        // Sets 4dp of horizontal padding on each side and no vertical padding. Common converts the
        // dp value to pixels.
        edittext.setPaddings(Common.init().getPixelsInDP(mContext, 4),
            0, Common.init().getPixelsInDP(mContext, 4), 0)
        // setTextCursorDrawable exists only on API 29 and later, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edittext.setTextCursorDrawable(R.drawable.custom_cursor)
        }
        edittext.setShowClearButton(false)
        edittext.setErrorColor(ContextCompat.getColor(mContext, R.color.red))
        edittext.setMetTextColor(ContextCompat.getColor(mContext, R.color.black))
        edittext.setPrimaryColor(SingletonClass.getinstance().getHighlightColor())
        edittext.setBaseColor(ContextCompat.getColor(mContext, R.color.grey_80))

        // Field type 2 is a phone number: country code picker beside the edit text
        if (fieldType == 2) {
            val mainLinear = LinearLayout(mContext)
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mainLinear.layoutParams = layoutParams
            mainLinear.orientation = LinearLayout.HORIZONTAL

            //CCP view create
            val ccpView = LayoutInflater.from(mContext).inflate(R.layout.country_code_layout, null, false)
            ccp = ccpView.findViewById(R.id.ccp)

            //CCP
            ccp!!.setDialogBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            ccp!!.setArrowColor(countryCodeColor)
            ccp!!.setDialogTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary))
            ccp!!.showFlag(false)
            ccp!!.showNameCode(false)
            ccp!!.setCcpDialogShowFlag(false)

            val ccpLayout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The negative left margin shifts the picker 6dp to the left of the row's start.
            ccpLayout.leftMargin = -Common.init().getPixelsInDP(mContext, 6)
            ccp!!.layoutParams = ccpLayout

            // US is set as the default country before auto-detection is enabled. The two fields
            // read next hold whatever the picker reports at that point.
            ccp!!.setDefaultCountryUsingNameCode("US")
            ccp!!.setAutoDetectedCountry(true)
            ccp!!.setContentColor(countryCodeColor)
            ccp!!.setFlagSize(40)

            selectedCountryNameCode = ccp!!.selectedCountryNameCode
            // The dial code is stored with a leading "+"; for example, a picker code of "1" is
            // stored as "+1". The listener keeps the same format.
            selectedCountryCode = "+" + ccp!!.selectedCountryCode

            ccp!!.setOnCountryChangeListener {
                setSelectedCountryNameCode(getCcp()!!.selectedCountryNameCode)
                setSelectedCountryCode("+" + getCcp()!!.selectedCountryCode)
            }

            mainLinear.addView(ccp!!)
            // The earlier MATCH_PARENT params are replaced by a zero width with weight 1. This
            // makes the edit text fill whatever width the picker leaves in the row.
            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            edittext.layoutParams = param
            mainLinear.addView(edittext)

            addView(mainLinear)
        } else {
            addView(edittext)
        }

        if (editTextHasFocus) {
            edittext.requestFocus()
        }
        if (editTextHint.isNotEmpty()) {
            edittext.setHint(editTextHint)
        }
        if (editTextValue.isNotEmpty()) {
            // Goes through setText rather than edittext.setText, so the enabled state and alpha
            // from isDisabled are applied at construction too.
            setText(editTextValue)
        }
    }

    /**
     * Re-runs setText with the stored editTextValue to refresh the enabled state and alpha. This
     * also puts that stored value back into the edit text.
     */
    fun isDisabled(disabled: Boolean) {
        isDisabled = disabled
        setText(editTextValue)
    }

    /**
     * Also refreshes enabled state and alpha from isDisabled.
     */
    fun setText(value: String) {
        // editTextValue only records values passed here. It is not updated as the user types.
        editTextValue = value
        edittext.setText(editTextValue)
        edittext.isEnabled = !isDisabled
        if (isDisabled) {
            // A disabled field fades only the edit text to 60% opacity. setEnable fades the whole
            // layout instead.
            edittext.alpha = 0.6f
        } else {
            edittext.alpha = 1f
        }
    }

    fun setLabel(value: String) {
        fieldName = value
        // Rebuilds the label text from the new name, keeping the current required marker.
        setRequiredField(isRequired)
    }

    fun setJfEditTextLabelColor(color: Int) {
        labelColor = color
        // The new color takes effect only through this rebuild of the label.
        setRequiredField(isRequired)
    }

    /**
     * ccp exists only when fieldType was 2 in init. For any other field type, the !! calls here
     * throw.
     */
    fun setJfMobileCountryColor(color: Int) {
        countryCodeColor = color
        ccp!!.setArrowColor(countryCodeColor)
        ccp!!.setContentColor(countryCodeColor)
    }

    fun setRequiredField(required: Boolean) {
        isRequired = required
        if (required) {
            val spannable = SpannableString("$fieldName *")
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                fieldName.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                fieldName.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Colors indices 0 up to length - 1, which is everything except the final "*". For
            // "Name *", that covers "Name " in labelColor, while the asterisk keeps only the red
            // span added above.
            spannable.setSpan(
                ForegroundColorSpan(labelColor),
                0,
                spannable.length - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            labelView.text = spannable
        } else {
            labelView.text = fieldName
            labelView.setTextColor(labelColor)
        }
        // The label is dimmed to 80% opacity in both branches. init never sets this, so the label
        // stays fully opaque until this method is called.
        labelView.alpha = 0.8f
    }

    /**
     * Does not change isDisabled, so the next setText call sets the edit text's enabled state from
     * isDisabled again. ccp is null-checked here, so this also works for non-phone fields.
     */
    fun setEnable(isEnable: Boolean) {
        edittext.isEnabled = isEnable
        alpha = if (isEnable) 1f else 0.6f
        ccp?.isClickable = isEnable
    }

    /**
     * Returns the same field as getSelectedCountryCode, including the leading "+".
     */
    fun getSelectedCountryCodeCustom(): String {
        return selectedCountryCode
    }

    /**
     * Returns the same field as getSelectedCountryNameCode.
     */
    fun getSelectedCountryNameCodeCustom(): String {
        return selectedCountryNameCode
    }
}
