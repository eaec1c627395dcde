/*
 * A Dagger module with no bindings, so including it adds nothing to the graph.
 */
package com.seldelix.library.di.factory

import dagger.Module

@Module
class EmptyModule
