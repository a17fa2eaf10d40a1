package unnamed

import com.appsflyer.AppsFlyerConversionListener

/**
 * What AppsFlyer is started with: the listener that receives its conversion data.
 */
class AppsFlyerInitializer(val conversionListener: AppsFlyerConversionListener)
