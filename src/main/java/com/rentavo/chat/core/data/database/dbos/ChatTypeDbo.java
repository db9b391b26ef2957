package com.rentavo.chat.core.data.database.dbos;

/** Who or what a stored chat row is: a message of the learner or the tutor, a progress mark, a topic switch. */
public enum ChatTypeDbo {
    User,
    Rentavo,
    UserProgress,
    RentavoProgress,
    TopicSwitch
}
