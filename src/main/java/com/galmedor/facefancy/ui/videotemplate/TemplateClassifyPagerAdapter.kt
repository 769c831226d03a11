/*
 * Maps each category, by list position, to one pager page. The page title is the category name,
 * and the page is a template list fragment for that category's id.
 */
package com.galmedor.facefancy.ui.videotemplate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galmedor.facefancy.net.bean.GetFusionFaceCategory
import com.galmedor.facefancy.ui.homepage.fragment.TemplateListFragment

class TemplateClassifyPagerAdapter(
    private val list: List<GetFusionFaceCategory>,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].name
    }

    override fun getItem(position: Int): Fragment {
        val categoryId = list[position].id
        // The second argument is the same "0" for every page.
        return TemplateListFragment.newInstance(categoryId, "0")
    }

    override fun getCount(): Int {
        return list.size
    }
}
