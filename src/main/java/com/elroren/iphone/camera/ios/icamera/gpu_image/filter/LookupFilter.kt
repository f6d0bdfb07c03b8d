/*
 * Colour lookup presets, each carrying a label, a filter resource id and an icon. @Keep keeps the
 * constants intact through R8 shrinking.
 */
package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import androidx.annotation.Keep
import com.elroren.iphone.camera.ios.icamera.R

@Keep
enum class LookupFilter(val filterName:String,val filterResId:Int,val backgroundIconResId:Int) {
    /**
     * Its id 0 is never used, because applyLookupFilter returns early on ORIGINAL.
     */
    ORIGINAL("BACK",0,R.drawable.bg_filter_lookup_back),
    MEMORIES("Memories",R.drawable.memories,R.drawable.img_icon_filter_memories),
    SUMMER("Summers",R.drawable.summer,R.drawable.img_icon_filter_summer),
    YOUNG("Young",R.drawable.young,R.drawable.img_icon_filter_young),
    SNOW("Snow",R.drawable.snow,R.drawable.img_icon_filter_snow),
    SKY("Sky",R.drawable.sky,R.drawable.img_icon_filter_sky),
    /**
     * ROSE and ORANGE hold raw resource ids rather than drawables, which is the kind of id
     * createToneCurveFilter reads.
     */
    ROSE("Rose",R.raw.rose,R.drawable.img_icon_filter_rose),
    BLACKBERRY("Blackberry",R.drawable.blackberry,R.drawable.img_icon_filter_blackberry),
    CHERRY("Cherry",R.drawable.cherry,R.drawable.img_icon_filter_cherry),
    DURIAN("Durian",R.drawable.durian,R.drawable.img_icon_filter_durian),
    GRAPE("Grape",R.drawable.grape,R.drawable.img_icon_filter_grape),
    ORANGE("Orange",R.raw.orange,R.drawable.img_icon_filter_rose),
    STRAWBERRY("Strawberry",R.drawable.stawberry,R.drawable.img_icon_filter_stawberry),
    Y_1978("1978",R.drawable.y_1978,R.drawable.img_icon_filter_1978),
    DREAM("Dream",R.drawable.dream,R.drawable.img_icon_filter_dream),
    MISS("Miss",R.drawable.miss,R.drawable.img_icon_filter_miss),
}
