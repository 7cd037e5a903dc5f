package config

/**
 * The version config repository.
 */
interface VersionConfigRepository
