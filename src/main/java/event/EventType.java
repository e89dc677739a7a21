/*
 * Each constant names one kind of event. The contents of the data array are agreed between the
 * code that posts an event and its receivers; WX_LOGIN, for example, carries a Boolean and a
 * String.
 */
package event;

/**
 * What an EventMessage on the default EventBus is about. BaseActivity, BaseFragment and their
 * subclasses switch on it.
 */
public enum EventType {
    BAOMING_DIALOG,
    BOOK_PAY_SUCCESS,
    DESTORY_LOGIN,
    EXIT_LOGIN,
    FINISH_ONE_EXAM,
    FONT_SIZE,
    HOME_SHORTCUTS,
    KAOSHI_DIALOG,
    LOGIN_SUCCESS,
    NIGHT_MODE,
    PAY_RESULT,
    PAY_STATUS,
    SELECT_CITY_SUBJECT,
    SWITCH_DATI_AND_BEITI,
    WX_LOGIN
}
