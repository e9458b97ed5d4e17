package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.adapter.CountriesAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityCountriesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClearSearchListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountriesBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountriesClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountriesDataUpdater
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountriesObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.Country
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryCodeInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.CountryItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchTextWatcher

class CountriesActivity : BaseActivity<ViewBinding>() {

    lateinit var adapter: CountriesAdapter

    lateinit var countries: MutableList<Country>

    val viewModel: CountriesViewModel by lazy {
        ViewModelProvider(this)[CountriesViewModel::class.java]
    }

    /**
     * Back first leaves search mode and only finishes the screen once the title bar is showing
     * again.
     */
    override fun onBackPressed() {
        val binding = getBinding() as ActivityCountriesBinding
        if (binding.gpTitle.visibility == View.VISIBLE) {
            // Title bar is shown: perform the default back action
            super.onBackPressed()
        } else {
            // Search is shown: hide the keyboard and restore the title bar
            AppUtils.AppPrefs.hideKeyboard(this)
            binding.gpTitle.visibility = View.VISIBLE
            binding.gpSearch.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
            // setText fires the SearchTextWatcher added in initView, so the list is shown with an
            // empty query again.
            binding.searchBar.setText("")
        }
    }


    companion object {
        const val INITIAL_STATE = 0
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on rotation, so the cache is emptied even though the ViewModel and
        // its list survive.
        CountryCodeInfo.cache.clear() // Ensure cache is cleared
    }


    override fun initView() {


        val binding = getBinding() as ActivityCountriesBinding

        // Registered before loading starts, so the first list posted reaches this observer, which
        // stops with this activity's lifecycle.
        viewModel.countriesLiveData.observe(this, CountriesObserver(CountriesDataUpdater(this)))


        val locale = intent?.getStringExtra("LOCALE")
        // Without the extra, the ViewModel keeps its current locale: empty at first, or the value
        // kept from before a rotation.
        locale?.let { viewModel.locale = it }

        countries = mutableListOf()
        // countries must be set before the adapter, which is built from it.
        adapter = CountriesAdapter(countries)
        binding.countryRv.layoutManager = LinearLayoutManager(this)
        binding.countryRv.adapter = adapter

        // Start loading countries using the ViewModel's coroutine scope
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // viewModelScope outlives a rotation, so a load already running is not cancelled. The
            // returned list is not used here; results come through countriesLiveData.
            viewModel.loadCountries()
        }

        // Add a text watcher to the search input
        binding.searchBar.addTextChangedListener(SearchTextWatcher(this))

        binding.ivBack.setOnClickListener(CountriesBackClickListener(this))
        binding.closeIcon.setOnClickListener(ClearSearchListener(this))
        binding.ivSearch.setOnClickListener(CountriesClickListener(this))

        // Handle country item clicks
        adapter.setOnItemClickListener( CountryItemClickListener(this) )
    }

    override fun createBinding(): ViewBinding {
        return ActivityCountriesBinding.inflate(layoutInflater)
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }
}
