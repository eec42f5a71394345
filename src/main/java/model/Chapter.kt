package model

/** A chapter of the book: the string resources of its title and of the line shown under it. */
data class Chapter(val titleRes: Int, val affirmationRes: Int)
