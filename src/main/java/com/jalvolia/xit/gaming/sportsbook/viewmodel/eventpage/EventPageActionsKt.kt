package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage
