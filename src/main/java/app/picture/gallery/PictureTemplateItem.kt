/*
 * Pairs a template with an optional local photo shown in its place.
 */
package app.picture.gallery

import com.galmedor.facefancy.net.bean.FaceFancyTemplate

data class PictureTemplateItem(var data: FaceFancyTemplate, var localTemplatePhotoPath: String? = null)
