package di

/**
 * The database module: the database and DAO factories take it; it holds no state.
 */
class DatabaseModule
