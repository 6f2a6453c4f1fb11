package com.jalvolia.xit.gaming.sportsbook.redux.common.action
