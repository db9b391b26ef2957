package com.rentavo.chat.core.data.database.dbos;

/** What a learner's locally kept message holds: typed text or a recording. */
public enum ChatUserLocalTypeDbo {
    Text,
    Audio
}
