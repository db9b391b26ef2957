/*
 * Provides the concrete RentavoDatabase. Each DAO accessor returns one instance, built with this
 * database on the first call and reused after that. The invalidation tracker watches the four
 * entity tables and has no shadow tables or views. createAutoMigrations returns a fixed, ordered
 * list of migration steps. No auto-migration spec classes or type converters are required.
 */
package com.rentavo.data.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.AutoMigrationStep
import unnamed.DatabaseOpenDelegate
import unnamed.LessonStore
import unnamed.LessonStore_Impl
import unnamed.OpenDelegate
import unnamed.RoomSuspendHelper
import unnamed.RoomSuspendHelper_Impl
import unnamed.RoomTransactionRunner
import unnamed.RoomTransactionRunner_Impl
import unnamed.ChatUserLocalDao
import unnamed.ChatUserLocalDao_Impl
import unnamed.VersionMigration

class RentavoDatabase_Impl : RentavoDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to chatDao still create
     * only one RoomSuspendHelper_Impl.
     */
    private val chatDaoLazy: Lazy<RoomSuspendHelper> = lazy {
        RoomSuspendHelper_Impl(this)
    }

    private val chatUserLocalDaoLazy: Lazy<ChatUserLocalDao> = lazy {
        ChatUserLocalDao_Impl(this)
    }

    private val chatSuggestionDaoLazy: Lazy<RoomTransactionRunner> = lazy {
        RoomTransactionRunner_Impl(this)
    }

    private val liveKitVisemesDaoLazy: Lazy<LessonStore> = lazy {
        LessonStore_Impl(this)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The two empty maps mean no table is a shadow of another and no view depends on any
        // table, so each change notifies observers of only these four named tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "ChatDBEntity", "ChatUserLocalDBEntity", "ChatSuggestionDBEntity", "LiveKitVisemesEntity")
    }

    public override fun createOpenDelegate(): OpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    /**
     * Every DAO maps to an empty list, so no type converter instance has to be supplied for any of
     * them.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(RoomSuspendHelper::class to emptyList(), RoomTransactionRunner::class to emptyList(), ChatUserLocalDao::class to emptyList(), LessonStore::class to emptyList())

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Steps are added in this fixed order. The integer pairs in the VersionMigration entries run
     * 5-6, 6-7, 7-8, then 10-11, 11-12, so each run chains end to start.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = buildList {
        add(AutoMigrationStep(0.toByte()))
        add(VersionMigration(5, 6, 12.toByte()))
        add(VersionMigration(6, 7, 13.toByte()))
        add(VersionMigration(7, 8, 14.toByte()))
        add(AutoMigrationStep(1.toByte()))
        add(VersionMigration(10, 11, 10.toByte()))
        add(VersionMigration(11, 12, 11.toByte()))
    }

    public override fun chatDao(): RoomSuspendHelper = chatDaoLazy.value

    public override fun chatUserLocalDao(): ChatUserLocalDao = chatUserLocalDaoLazy.value

    public override fun chatSuggestionDao(): RoomTransactionRunner = chatSuggestionDaoLazy.value

    public override fun liveKitVisemesDao(): LessonStore = liveKitVisemesDaoLazy.value
}
