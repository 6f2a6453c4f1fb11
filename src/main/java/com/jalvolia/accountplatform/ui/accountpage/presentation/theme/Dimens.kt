package com.jalvolia.accountplatform.ui.accountpage.presentation.theme

import androidx.compose.ui.unit.dp

// The account page's own sizes; the sizes that core's theme holds too (sizing_dimen_24, sizing_dimen_48) are core's.

val padding_dimen_5 = 5.dp
val padding_dimen_8 = 8.dp
val padding_dimen_10 = 10.dp
val padding_dimen_12 = 12.dp
val padding_dimen_16 = 16.dp
val padding_dimen_24 = 24.dp

val sizing_dimen_1 = 1.dp
val sizing_dimen_16 = 16.dp
val sizing_dimen_60 = 60.dp
val sizing_dimen_64 = 64.dp
val sizing_dimen_150 = 150.dp

val corner_shape_dimen_8 = 8.dp
val corner_shape_dimen_16 = 16.dp
