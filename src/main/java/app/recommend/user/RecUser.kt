/*
 * Holds a recommended user's id and image, both empty by default.
 */
package app.recommend.user

data class RecUser(var id:String = "",
                   var image:String = "")
