/*
 * Pairs a user id and description with an avatar that is already a SpannableString, all empty by
 * default.
 */
package app.recommend.user

import android.text.SpannableString

data class RecUserWithFormatAvatar(var userId:String = "" ,
                                   var avatarSpannableString:SpannableString = SpannableString(""),
                                   var desc:String = "")
