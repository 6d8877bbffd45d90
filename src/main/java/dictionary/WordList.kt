package dictionary

/** Registered in the Koin module so it can be injected by type; it carries no state of its own. */
object WordList
