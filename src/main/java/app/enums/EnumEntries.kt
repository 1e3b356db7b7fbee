package app.enums

/** The list of an enum's constants (kotlin.enums.EnumEntries is sealed to the standard library). */
interface EnumEntries<E> : List<E>
