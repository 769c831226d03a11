/*
 * Fills a list with the server's visible effects, each paired with a background drawable chosen by
 * its AiEffect. A tap records the effect in pickedEffect, sets the shared ImagePicker to a single
 * uncropped photo without camera, and opens ImageGridActivity. onActivityResult takes the first
 * picked image and hands it, with the recorded effect, to startEffect. startEffect maps each
 * effect to its screen and is also called from PhotoEffectsDetailActivity, so that screen opens
 * effects the same way.
 */
package com.galmedor.facefancy.ui.effects

import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.startFragmentActivityTo
import app.ui.effects.EffectsData
import app.ui.effects.FunctionPositionAdapter
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseFragment
import com.galmedor.facefancy.databinding.FragmentEffectsBinding
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.ui.effects.activity.PhotoAgeChangeActivity
import com.galmedor.facefancy.ui.effects.activity.PhotoComicActivity
import com.galmedor.facefancy.ui.effects.activity.PhotoFaceSwapActivity
import com.galmedor.facefancy.ui.effects.activity.PhotoFixActivity
import com.galmedor.facefancy.ui.effects.activity.PhotoGenderChangeActivity
import com.galmedor.facefancy.ui.effects.activity.PhotoMatchFaceActivity
import com.galmedor.facefancy.ui.mine.activity.MineActivity
import com.galmedor.facefancy.ui.photoselect.ImageGridActivity
import com.galmedor.facefancy.util.GlideImageLoader
import com.galmedor.facefancy.viewmodel.PhotoEffectsViewModel
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem

/**
 * The effects page: the server's photo effects; a tap picks a photo and opens that effect's screen.
 */
class EffectsFragment : BaseFragment<FragmentEffectsBinding>() {
    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()
    private val adapter = FunctionPositionAdapter()
    /**
     * Holds the tapped effect between the tap and the picker's result. It is null when
     * position_info matches no AiEffect, and then the picked photo is ignored.
     */
    private var pickedEffect: AiEffect? = null

    override fun initView() {
        setPageTitle("特效")
        binding.ivMine.setOnClickListener { startFragmentActivityTo(MineActivity::class.java) }
        binding.rcyEffects.layoutManager = LinearLayoutManager(context)
        binding.rcyEffects.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            pickedEffect = AiEffect.fromPositionInfo(adapter.data[position].effect.position_info)
            // ImagePicker is one shared instance that PhotoFixActivity also sets, so it is
            // configured again before every launch.
            ImagePicker.getInstance().apply {
                imageLoader = GlideImageLoader()
                isShowCamera = false
                isMultiMode = false
                isCrop = false
            }
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under REQUEST_CODE_PICK.
            startActivityForResult(Intent(requireContext(), ImageGridActivity::class.java), REQUEST_CODE_PICK)
        }
        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        photoEffectsViewModel.getVisibleEffectList().observe(viewLifecycleOwner) { result ->
            adapter.setList(result.data?.map { EffectsData(it, background(AiEffect.fromPositionInfo(it.position_info))) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker answers with its own RESULT_CODE_ITEMS, not RESULT_OK; any other code, or
        // missing data, is ignored.
        if (requestCode == REQUEST_CODE_PICK && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            @Suppress("UNCHECKED_CAST")
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            val effect = pickedEffect
            // Single mode yields one image, so only images[0] is used; an empty list opens
            // nothing.
            if (images.isNotEmpty() && effect != null) startEffect(requireContext(), effect, images[0].path)
        }
    }

    companion object {
        const val REQUEST_CODE_PICK = 120

        /**
         * Effects without their own case, including null and PHOTO_GENDER_CHANGE, get ic_gn_xbzh.
         * For example, PHOTO_FIX maps to ic_gn_zpxf.
         */
        private fun background(effect: AiEffect?) = when (effect) {
            AiEffect.PHOTO_COMIC -> R.drawable.ic_gn_dmh
            AiEffect.PHOTO_FACIAL_CHANGE -> R.drawable.ic_gn_ghwg
            AiEffect.PHOTO_MATCH_FACE -> R.drawable.ic_gn_znkt
            AiEffect.PHOTO_FIX -> R.drawable.ic_gn_zpxf
            AiEffect.PHOTO_AGE_CHANGE -> R.drawable.ic_gn_nlbh
            else -> R.drawable.ic_gn_xbzh
        }

        /** Opens the screen of the effect with the photo. */
        fun startEffect(context: Context, effect: AiEffect, photoPath: String) {
            // Any AiEffect not listed falls to the empty else branch and opens no screen.
            when (effect) {
                AiEffect.PHOTO_AGE_CHANGE -> PhotoAgeChangeActivity.start(context, photoPath)
                AiEffect.PHOTO_GENDER_CHANGE -> PhotoGenderChangeActivity.start(context, photoPath)
                AiEffect.PHOTO_COMIC -> PhotoComicActivity.start(context, photoPath)
                AiEffect.PHOTO_FACIAL_CHANGE -> PhotoFaceSwapActivity.start(context, photoPath)
                AiEffect.PHOTO_MATCH_FACE -> PhotoMatchFaceActivity.start(context, photoPath)
                AiEffect.PHOTO_FIX -> PhotoFixActivity.start(context, photoPath)
                else -> {}
            }
        }
    }
}
