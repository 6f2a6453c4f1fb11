package com.jalvolia.redux
