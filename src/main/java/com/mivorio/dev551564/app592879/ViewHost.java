package com.mivorio.dev551564.app592879;

/**
 * The type of SlideInView.host; nothing calls a member of it.
 */
interface ViewHost {
}
