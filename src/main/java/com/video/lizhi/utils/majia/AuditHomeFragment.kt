/*
 * Shows a home screen with a tab indicator bound to a ViewPager, and a separate discovery list
 * that opens items as web pages. onCreateView inflates the root view once and keeps it. On every
 * call it runs initView, which sizes the root and pager, makes a fresh TabAdapter and hands off to
 * initMainTabs to wire the navigator and add one TvNewsFragment per title. The discovery path
 * shares sectionList: initDiscovery hands that list to a DiscoveryAdapter, and responseCallback
 * appends parsed items to it and refreshes the adapter.
 */
package com.video.lizhi.utils.majia

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.nextjoy.library.base.BaseFragment
import com.nextjoy.library.callback.StringResponseCallback
import com.nextjoy.library.util.DensityUtil
import com.nextjoy.library.widget.magicindicator.MagicIndicator
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.CommonNavigatorAdapter
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.nextjoy.library.widget.magicindicator.util.UIUtil
import com.video.lizhi.AppConfig
import com.video.lizhi.R
import com.video.lizhi.server.entry.DouBanNewIndexBean
import com.video.lizhi.utils.adapter.DiscoveryAdapter
import com.video.lizhi.utils.adapter.TabAdapter
import com.video.lizhi.utils.majia.head.DiscoveryBean
import com.video.lizhi.utils.majia.head.DiscoveryListBean

class AuditHomeFragment :BaseFragment() {
    private var magicIndicator: MagicIndicator? = null
    /**
     * The size of this list sets the indicator's tab count and the number of TvNewsFragment pages;
     * it starts with one space-padded title.
     */
    private var mTitle: MutableList<String> = mutableListOf("   首页   ")
    private var rootView: View? = null
    private var fragmentViewPager: ViewPager? = null
    private var fragmentPagerAdapter: TabAdapter? = null

    var bean: DouBanNewIndexBean? = null
    private var adapter: DiscoveryAdapter? = null
    /**
     * The adapter, the click handler and responseCallback all use this one instance, and nothing
     * here clears it, so each successful response appends after earlier items.
     */
    private val sectionList = ArrayList<DiscoveryBean>()
    private var discoveryRv: RecyclerView? = null
    private var responseCallback: StringResponseCallback = object : StringResponseCallback() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onStringResponse(
            result: String,
            errCode: Int,
            errMsg: String,
            id: Int,
            formCache: Boolean,
        ): Boolean {
            // An empty body or any code other than 200 leaves the list and adapter untouched.
            if (!TextUtils.isEmpty(result) && errCode == 200) {
                val bean:DiscoveryListBean = Gson().fromJson<DiscoveryListBean>(
                    result,
                    DiscoveryListBean::class.java
                )
                // A response whose list field is null adds nothing and triggers no refresh.
                val list: MutableList<DiscoveryBean>? = bean.list
                if (list!=null){
                    sectionList.addAll(list)
                    adapter?.setmDataList(sectionList)
                    adapter?.notifyDataSetChanged()
                }
            }
            return false
        }
    }
    private fun initDiscovery() {
        discoveryRv = rootView?.findViewById(R.id.discoveryRv)
        adapter= DiscoveryAdapter(context,sectionList)
        discoveryRv?.adapter=adapter
        // The position indexes straight into sectionList, so it depends on the adapter showing
        // that same list in the same order.
        adapter?.setOnItemClickListener { view, position, l ->
            WebPageActivity.startVideoWebView(context,"资讯详情",sectionList[position].read_url,sectionList[position].textZoom)
        }
    }


    private fun initMainTabs() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // This evaluates to mTitle.size in every case, so one title gives one tab.
                return if (mTitle.size > 0) mTitle.size else 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In MODE_EXACTLY the line takes lineWidth as its width, so the underline is a
                // fixed 1dp wide with a 1dp corner radius, not the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(Color.parseColor("#FFFFFF"))
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0).toFloat())
                indicator.lineWidth = UIUtil.dip2px(context, 1.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mTitle[index]
                simplePagerTitleView.setTextSize(20f)
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.setNormalColor(Color.parseColor("#909090"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#191919"))
                // Tapping a title moves the pager; ViewPagerHelper.bind below covers the other
                // direction, so swiping updates the indicator.
                simplePagerTitleView.setOnClickListener { fragmentViewPager?.currentItem = index }
                return simplePagerTitleView
            }
        }
        // The !! throws if the layout has no magic_indicator view; the navigator is set before
        // bind so the helper forwards page events to a ready navigator.
        magicIndicator!!.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, fragmentViewPager)
        // Fragments are added before the adapter is attached at the end, so the pager sees the
        // full page count when it first asks.
        for (i in mTitle.indices) {
            val fragment = TvNewsFragment.newInstance(mTitle[i])
            fragmentPagerAdapter?.addFragment(fragment, mTitle[i])
        }
        fragmentViewPager!!.adapter = fragmentPagerAdapter
    }

    private fun initView() {
        magicIndicator = rootView?.findViewById(R.id.magic_indicator)
        val layoutParams = rootView?.findViewById<View>(R.id.rl_root)?.layoutParams
        if (layoutParams != null) {
            // The root gets the screen height minus the status bar and 185dp; for example, 2340px
            // - 80px - 555px (185dp at density 3) = 1705px. The pager below gets the same height.
            layoutParams.height = AppConfig.getScreenHeight() - AppConfig.getStatusBarHeight(context) - DensityUtil.dip2px(185f, context)
        }
        fragmentViewPager = rootView?.findViewById(R.id.tabs_viewpager)
        val layoutParams1 = fragmentViewPager?.layoutParams
        if (layoutParams1 != null) {
            layoutParams1.height = AppConfig.getScreenHeight() - AppConfig.getStatusBarHeight(context) - DensityUtil.dip2px(185f, context)
        }
        // A new adapter on the child fragment manager is made on each initView call, so a
        // recreated view gets freshly added pages.
        fragmentPagerAdapter = TabAdapter(childFragmentManager)
        initMainTabs()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated root is cached across view recreation, but initView still runs every time,
        // re-wiring tabs on the same views.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_home_layout, null)
        }
        initView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initView binds the reused pager again when the view comes back.
        fragmentViewPager?.clearOnPageChangeListeners()
    }


}
