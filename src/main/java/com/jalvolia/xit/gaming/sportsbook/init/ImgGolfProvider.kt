/*
 * Exposes imgTabToMarketGroupMapping as a single string value.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface ImgGolfProvider 
{
    val imgTabToMarketGroupMapping: String
}
