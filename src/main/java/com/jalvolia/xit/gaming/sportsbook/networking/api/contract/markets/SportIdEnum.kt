/*
 * Maps each sport to its string id. The ids skip values, for example there is no 4, 5 or 17, so
 * look a sport up by its id field and never by ordinal.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

enum class SportIdEnum(val id: String) {
    Soccer("1"),
    Basketball("2"),
    AmericanFootball("3"),
    Tennis("6"),
    Baseball("7"),
    IceHockey("8"),
    Specials("9"),
    Handball("10"),
    RugbyLeague("11"),
    Golf("12"),
    Snooker("13"),
    MotorRacing("14"),
    Darts("15"),
    Cycling("16"),
    Speedway("18"),
    Volleyball("19"),
    Boxing("20"),
    Floorball("24"),
    Futsal("25"),
    TableTennis("26"),
    WaterPolo("31"),
    BeachVolleyball("32"),
    Badminton("34"),
    RugbyUnion("35"),
    AussieRules("41"),
    MMA("43"),
    Cricket("59"),
    ESports("64"),
    GaelicFootball("67"),
    GaelicHurling("68"),
    Politics("152"),
}
