package com.calvafen.stocktrading.adsSettings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holder of an AdMob native ad in item_ads_small; nothing is drawn into it here. */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
