package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A row of the country picker; selected holds the country picked last. */
class Country(val info: CountryCodeInfo, var isSelected: Boolean) {
    companion object {
        @JvmStatic
        var selected: CountryCodeInfo? = null
    }
}
