/*
 * Light overlay presets, each pairing a label, an overlay drawable for createBitmapFilter and an
 * icon. @Keep keeps the constants intact through R8 shrinking.
 */
package com.elroren.iphone.camera.ios.icamera.gpu_image.filter

import androidx.annotation.Keep
import com.elroren.iphone.camera.ios.icamera.R

@Keep
enum class LightFilter(val filterName:String,val filterResId:Int,val backgroundIconResId:Int) {
    /**
     * The resource id 0 is never decoded, because applyLightFilter returns early on DEFAULT.
     */
    DEFAULT("Default",0,R.drawable.bg_filter_light_back),
    WARM("Warm",R.drawable.warm,R.drawable.img_icon_light_warm),
    LIGHT("Light",R.drawable.light,R.drawable.img_icon_light_light),
    LIGHTEN("Lighten",R.drawable.lighten,R.drawable.img_icon_light_lighten),
    COOL_LIGHT("Coollight",R.drawable.coolight,R.drawable.img_icon_light_coolight),
    GREEN_SILK("Green silk", R.drawable.greensilk, R.drawable.img_icon_light_greensilk),
    RED_FOX("Redfox",R.drawable.redfox,R.drawable.img_icon_light_redfox),
    ROSY("Rosy",R.drawable.rosy,R.drawable.img_icon_light_rosy),
    TEXTURE("Texture",R.drawable.texture,R.drawable.img_icon_light_texture),
    STAR("Star",R.drawable.star,R.drawable.img_icon_light_star),
    SKYLIGHT("Skylight",R.drawable.skylight,R.drawable.img_icon_light_skylight),
    GALAXY("Galaxy",R.drawable.galaxy,R.drawable.img_icon_light_gallexy),
    PARTY("Party",R.drawable.party,R.drawable.img_icon_light_party),
    DAW("Dawn", R.drawable.dawn, R.drawable.img_icon_light_dawn),
    SUNSHINE("Sunshine", R.drawable.sunshine, R.drawable.img_icon_light_sunshine),
    FLAME("Flame", R.drawable.flame, R.drawable.img_icon_light_flame),
    JEANS("Jeans", R.drawable.jeans, R.drawable.img_icon_light_jeans),
    AURORA("Aurora", R.drawable.aurora, R.drawable.img_icon_light_aurora),
}
