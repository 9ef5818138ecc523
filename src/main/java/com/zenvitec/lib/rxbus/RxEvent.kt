package com.zenvitec.lib.rxbus

/** The base of the events that go through RxBus. */
abstract class RxEvent
